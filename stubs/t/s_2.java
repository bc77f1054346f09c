/*
 * b builds the first loader registered for that exact class pair, else throws.
 */
package t;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the image library's loader registry: builds the loader registered for a model/data pair. */
public final class s_2 {

    private final List<Object[]> entries = new ArrayList<>();

    public <M, D> void a(Class<M> model, Class<D> data, p_2<M, D> factory) {
        entries.add(new Object[]{model, data, factory});
    }

    @SuppressWarnings("unchecked")
    public <M, D> o_2<M, D> b(Class<M> model, Class<D> data) {
        for (Object[] entry : entries) {
            if (entry[0] == model && entry[1] == data) {
                return ((p_2<M, D>) entry[2]).b(this);
            }
        }
        throw new IllegalArgumentException("No loader for " + model.getName() + " to " + data.getName());
    }
}
