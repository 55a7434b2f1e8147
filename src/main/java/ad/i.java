/*
 * Subclass of c_2 that stores an arity given by the caller. toString uses gd.w_2.a(this) when
 * there is no completion and the inherited text otherwise.
 */
package ad;

public abstract class i extends c_2 implements gd.f_2<Object> {
    public final int arity;
    
    @Override
    public final int getArity() {
        return this.arity;
    }
    
    public i(final int arity, final yc.d_2<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }
    
    @Override
    public final String toString() {
        return (this.getCompletion() == null) ? gd.w_2.a(this) : super.toString();
    }
}
