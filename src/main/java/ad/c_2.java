/*
 * Abstract base over a_2 that holds a yc.f_2 context and lazily computes, caches and later
 * releases an intercepted yc.d_2 for itself. The context comes from the second constructor, or by
 * default from the completion's getContext(), and is null when the completion is null.
 * intercepted() asks the context element under yc.e_2.a_2.r for a value through F, and
 * releaseIntercepted() passes a cached value back to that same element's q.
 */
package ad;

public abstract class c_2 extends a_2 {
    private final yc.f_2 _context;
    
    private transient yc.d_2<Object> intercepted;
    
    public c_2(final yc.d_2<Object> completion) {
        this(completion, (completion != null) ? completion.getContext() : null);
    }
    
    public c_2(final yc.d_2<Object> completion, final yc.f_2 _context) {
        super(completion);
        this._context = _context;
    }
    
    @Override
    public yc.f_2 getContext() {
        yc.f_2 context = this._context;
        gd.i.c(context);
        return context;
    }
    
    public final yc.d_2<Object> intercepted() {
        yc.d_2<Object> intercepted = this.intercepted;
        if (intercepted == null) {
            final yc.f_2 context = this.getContext();
            final yc.e_2 interceptor = (yc.e_2)context.a(yc.e_2.a_2.r);
            // When that element is absent or F returns null, the object uses itself, so the cache
            // is never null once this method has run.
            if (interceptor == null || (intercepted = interceptor.F(this)) == null) {
                intercepted = this;
            }
            this.intercepted = intercepted;
        }
        return intercepted;
    }
    
    @Override
    public void releaseIntercepted() {
        final yc.d_2<Object> intercepted = this.intercepted;
        // Only a cached value other than this is passed back. A null cache, or one holding this,
        // skips that step.
        if (intercepted != null && intercepted != this) {
            final yc.f_2 context = this.getContext();
            int n = yc.e_2.q;
            final yc.f_2.b_2 element = context.a(yc.e_2.a_2.r);
            gd.i.c(element);
            ((yc.e_2)element).q(intercepted);
        }
        // After release the field holds b_2.r, so a later intercepted() returns b_2.r and does not
        // recompute.
        this.intercepted = b_2.r;
    }
}
