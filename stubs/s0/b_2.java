/*
 * Records the event and its space-joined details in a.
 */
package s0;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the service SDK's event reporter: records each event with its details. */
public final class b_2 {

    public static final List<String> a = new ArrayList<>();

    public static synchronized void b(d_2 event, String... details) {
        a.add(event + " " + String.join(" ", details));
    }
}
