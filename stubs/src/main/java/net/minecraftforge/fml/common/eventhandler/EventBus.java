// Stand-in for Forge's EventBus: calls the @SubscribeEvent methods whose parameter type the event is, in priority order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	/**
	 * Registering the same object twice adds its handlers twice here, so each runs twice per post;
	 * Forge ignores a second registration of the same object.
	 */
	public void register(Object target) {
		for (Method method : target.getClass().getMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1)
				listeners.add(new Object[] { target, method });
		Collections.sort(listeners, new Comparator<Object[]>() {
			public int compare(Object[] a, Object[] b) {
				return priority(a).compareTo(priority(b));
			}
		});
	}

	private static EventPriority priority(Object[] listener) {
		return ((Method) listener[1]).getAnnotation(SubscribeEvent.class).priority();
	}

	/** Returns whether the event ended canceled. */
	public boolean post(Event event) {
		for (Object[] listener : new ArrayList<Object[]>(listeners)) {
			Method method = (Method) listener[1];
			if (!method.getParameterTypes()[0].isInstance(event))
				continue;
			if (event.isCanceled() && !method.getAnnotation(SubscribeEvent.class).receiveCanceled())
				continue;
			try {
				method.invoke(listener[0], event);
			} catch (InvocationTargetException e) {
				throw rethrow(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
