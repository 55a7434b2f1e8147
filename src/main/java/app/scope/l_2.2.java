/*
 * Interface that is both a collectable source and a collector.
 */
package app.scope;

public interface l_2<T> extends o_2, f_2 {}
