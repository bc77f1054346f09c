/*
 * Calls public methods by name through reflection, looking them up on the target's runtime class
 * or on a given owner class.
 */
package app.install.referrer;

public final class ReflectionUtils {

	public static Object invokeMethod(Object target, String name, Object[] args, Class[] types) throws Exception {
		// getMethod treats a null types array as no parameters; an exception thrown by the called
		// method comes back wrapped by invoke.
		return target.getClass().getMethod(name, types).invoke(target, args);
	}

	public static Object invokeStaticMethod(Object target, Class owner, String name, Class[] types, Object[] args) throws Exception {
		// For a static method, invoke ignores target.
		return owner.getMethod(name, types).invoke(target, args);
	}
}
