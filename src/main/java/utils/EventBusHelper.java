package utils;

import bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 事件总线工具类
 */

public class EventBusHelper {
    private static EventBusHelper instance;
    private final EventBus eventBus;

    private EventBusHelper() {
        eventBus = EventBus.getDefault();
    }

    /**
     * Lazy singleton wrapping EventBus.getDefault(); the second null check inside the lock stops
     * two threads from each creating an instance.
     */
    public static EventBusHelper getInstance() {
        if (instance == null) {
            synchronized (EventBusHelper.class) {
                if (instance == null) {
                    instance = new EventBusHelper();
                }
            }
        }
        return instance;
    }

    //注册
    public void register(Object subscriber) {
        // register runs only when isRegistered(subscriber) is false.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    //发送
    public void postMessage(int type, Object object) {
        EventMessage eventMessage = new EventMessage(type, object);
        eventBus.post(eventMessage);
    }

    //注销
    public void unregister(Object subscriber) {
        // unregister runs only when isRegistered(subscriber) is true, the reverse of the guard in register.
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }
}
