/*
 * Adds one throwable to another's suppressed list, using a Throwable.addSuppressed method looked
 * up by reflection. The lookup runs once, when the nested holder class is first initialised. If no
 * matching method exists, addSuppressed does nothing. Any failure, including a failed null check
 * or a reflective invocation error, is rethrown unchanged through sneakyThrow.
 */
package util.suppress;

import java.lang.reflect.Method;

import kd.b_2;
import kd.c_2;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor {

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");

            // Reading this field triggers the holder's static lookup on first use. A null value
            // means no matching method was found, and the call is then skipped.
            Method method = AddSuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable error) {
            // Errors thrown by the invoked method arrive wrapped by reflection and are rethrown in
            // that wrapped form.
            throw sneakyThrow(error);
        }
    }

    /**
     * Each call returns a new b_2 instance, typed as c_2.
     */
    public c_2 createStrategy() {
        return new b_2();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class AddSuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            addSuppressedMethod = getAddSuppressedMethodOrNull(throwableMethods);
            // getSuppressed is searched for as well, but the result is not kept
            int index = 0;
            while (index < throwableMethods.length && !Intrinsics.areEqual(throwableMethods[index].getName(), "getSuppressed")) {
                index++;
            }
        }

        /**
         * Scans the methods in order and returns the first one named addSuppressed that takes
         * exactly one parameter of type Throwable. For example, an addSuppressed with two
         * parameters gives a null parameter type here, so it fails the match. If nothing matches
         * by the end, the result is null.
         */
        private static Method getAddSuppressedMethodOrNull(Method[] throwableMethods) {
            Method method;

            int i = 0;
            int size = throwableMethods.length;
            while (true) {
                if (i >= size) {
                    method = null;
                    break;
                }
                method = throwableMethods[i];
                boolean matches = true;
                if (!Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    matches = false;
                } else {
                    Class[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    Class parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (!Intrinsics.areEqual(parameterType, Throwable.class)) {
                        matches = false;
                    }
                }

                if (matches) {
                    break;
                }
                i++;
            }

            return method;
        }
    }
}
