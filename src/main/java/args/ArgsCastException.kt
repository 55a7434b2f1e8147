/*
 * Class-cast exception with a fixed message reporting a null cast to the non-null Args type.
 */
package args

class ArgsCastException : ClassCastException("null cannot be cast to non-null type Args")
