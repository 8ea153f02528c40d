/* Stand-in for AndroidEventBus (org.simple.eventbus), not served on Maven Central: the members the app calls, dispatching by reflection to @Subscriber methods. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers posted events to the registered objects' methods annotated with {@link Subscriber}
 * whose single parameter accepts the event and whose tag equals the post's tag. Subscribers
 * are held weakly, so an object that is gone no longer receives events.
 */
public final class EventBus {

    public static final String DEFAULT_TAG = "";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Registration> registrations = new ArrayList<Registration>();
    private ExecutorService asyncExecutor;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || find(subscriber) != null) {
            return;
        }
        List<Method> methods = new ArrayList<Method>();
        List<String> signatures = new ArrayList<String>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                Subscriber annotation = m.getAnnotation(Subscriber.class);
                if (annotation == null || m.getParameterTypes().length != 1) {
                    continue;
                }
                // A method overridden in a subclass is taken once.
                String signature = m.getName() + "(" + m.getParameterTypes()[0].getName() + ")";
                if (signatures.contains(signature)) {
                    continue;
                }
                signatures.add(signature);
                m.setAccessible(true);
                methods.add(m);
            }
        }
        registrations.add(new Registration(subscriber, methods));
    }

    public synchronized void unregister(Object subscriber) {
        Registration r = find(subscriber);
        if (r != null) {
            registrations.remove(r);
        }
    }

    /**
     * This stub only delivers events to objects already registered when the post happens. It has
     * no postSticky or registerSticky, unlike AndroidEventBus, so a subscriber that registers
     * later never sees an earlier event.
     */
    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        String postTag = tag == null ? DEFAULT_TAG : tag;
        List<Object[]> targets = new ArrayList<Object[]>();
        synchronized (this) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                Registration r = it.next();
                Object subscriber = r.subscriber.get();
                if (subscriber == null) {
                    it.remove();
                    continue;
                }
                for (Method m : r.methods) {
                    Subscriber annotation = m.getAnnotation(Subscriber.class);
                    if (postTag.equals(annotation.tag())
                            && m.getParameterTypes()[0].isInstance(event)) {
                        targets.add(new Object[]{subscriber, m, annotation.mode()});
                    }
                }
            }
        }
        for (Object[] t : targets) {
            dispatch(t[0], (Method) t[1], (ThreadMode) t[2], event);
        }
    }

    private void dispatch(final Object subscriber, final Method method, ThreadMode mode, final Object event) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                invoke(subscriber, method, event);
            }
        };
        if (mode == ThreadMode.POST) {
            call.run();
        } else if (mode == ThreadMode.ASYNC) {
            synchronized (this) {
                if (asyncExecutor == null) {
                    asyncExecutor = Executors.newCachedThreadPool();
                }
            }
            asyncExecutor.execute(call);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            Log.e("EventBus", "cannot call " + method, e);
        } catch (InvocationTargetException e) {
            // as the library does: a subscriber that fails is logged and the others still get the event
            Log.e("EventBus", "subscriber failed: " + method, e.getCause());
        }
    }

    private Registration find(Object subscriber) {
        for (Registration r : registrations) {
            if (r.subscriber.get() == subscriber) {
                return r;
            }
        }
        return null;
    }

    private static final class Registration {
        final WeakReference<Object> subscriber;
        final List<Method> methods;

        Registration(Object subscriber, List<Method> methods) {
            this.subscriber = new WeakReference<Object>(subscriber);
            this.methods = methods;
        }
    }
}
