/*
 * Subclass of g_2 whose arity is fixed at 2. toString uses gd.w_2.a(this) when there is no
 * completion and the inherited text otherwise.
 */
package ad;

public abstract class h_2 extends g_2 implements gd.f_2<Object> {
    public final int arity;
    
    @Override
    public final int getArity() {
        return this.arity;
    }
    
    public h_2(final yc.d_2 continuation) {
        super((yc.d_2<Object>)continuation);
        this.arity = 2;
    }
    
    @Override
    public final String toString() {
        return (this.getCompletion() == null) ? gd.w_2.a(this) : super.toString();
    }
}
