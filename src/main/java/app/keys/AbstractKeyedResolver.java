/*
 * Base class whose constructor wraps the given provider in a public holder; subclasses implement
 * resolve.
 */
package app.keys;

import app.keys.g2_2;
import app.keys.g_2;
import app.keys.w0_2;

public abstract class AbstractKeyedResolver<T> {
    public final w0_2<T> holder;

    public AbstractKeyedResolver(fd.a_2 provider) {
        holder = new w0_2<>(provider);
    }

    public abstract g2_2 resolve(Object query, g_2 context);
}
