package app.install.referrer;

/**
 * A source of install referrer values.
 */
public interface ReferrerSource {

	/** Hears from a referrer source. */
	interface Listener {
	}
}
