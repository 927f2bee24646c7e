// Stand-in (stubs/) for Forge 47's event bus: dispatch is handed to net.neoforged:bus; this adds
// Forge's @SubscribeEvent scanning and, as Forge does, ignores a target registered again.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.neoforged.bus.api.BusBuilder;

public class EventBus implements IEventBus {

    private final net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
    private final Set<Object> targets = new HashSet<>();

    @Override
    @SuppressWarnings("unchecked")
    public synchronized void register(Object target) {
        if (!targets.add(target)) return;
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            // Methods with a wrong signature are skipped silently in this stub, while Forge's
            // register throws IllegalArgumentException for them.
            if (!method.isAnnotationPresent(SubscribeEvent.class)
                    || Modifier.isStatic(method.getModifiers()) != statics
                    || method.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            Object receiver = statics ? null : target;
            addListener((Class<Event>) method.getParameterTypes()[0], event -> invoke(method, receiver, event));
        }
    }

    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        bus.addListener(consumer);
    }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        bus.addListener(eventType, consumer);
    }

    @Override
    public void post(Event event) {
        bus.post(event);
    }
}
