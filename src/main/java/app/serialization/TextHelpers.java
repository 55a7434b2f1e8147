/*
 * Static helpers that build text from a prefix, number and suffix, combine a string's hash with an
 * initial value and seed, and save a factory-instance mapping for a bean definition into a Koin
 * module.
 */
package app.serialization;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class TextHelpers {

    public static StringBuilder buildText(String prefix, int code, String suffix) {
        return new StringBuilder().append(prefix).append(code).append(suffix);
    }

    /**
     * Example: key "a" (hash 97), init 1, seed 31 gives (97+1)*31=3038; a null key throws
     * NullPointerException.
     */
    public static int hashString(String key, int init, int seed) {
        return (key.hashCode() + init) * seed;
    }

    /**
     * Registers a factory definition in the module under the given key, as Koin's factory {}
     * does.
     */
    public static void dispatch(BeanDefinition callback,
                                Module dispatcher, String event, boolean dummy) {
        dispatcher.saveMapping(event, new FactoryInstanceFactory<>(callback));
    }
}
