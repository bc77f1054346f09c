/*
 * b builds a loader from the registry.
 */
package t;

/** Stand-in for the image library's model loader factory. */
public interface p_2<Model, Data> {

    o_2<Model, Data> b(s_2 multiFactory);
}
