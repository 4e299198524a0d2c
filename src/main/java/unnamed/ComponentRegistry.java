package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ComponentRegistry {

    /**
     * Компоненты, для которых isAttachable() возвращает true
     */
    private final List<Driver> attachedComponents;

    /**
     * Остальные компоненты
     */
    private final List<Driver> detachedComponents = new ArrayList<>();

    /**
     * Компоненты по именам
     */
    private Map<String, Driver> componentsByName;

    /**
     * Наблюдатели {@link Listener}
     */
    private List<DriverListener> listeners;

    /**
     * Слушатель
     */
    private ListenerBroadcaster listener;

    /**
     * Создает новый пустой реестр.
     */
    public ComponentRegistry() {
        attachedComponents = new ArrayList<>();
    }

    /**
     * Получить список компонентов
     */
    public final List<Driver> getComponents() {
        ArrayList<Driver> result = new ArrayList<>(attachedComponents);
        result.addAll(detachedComponents);
        return Collections.unmodifiableList(result);
    }

    /**
     * Добавляет компонент в реестр.
     * В случае неудачи вызывает
     * {@link IllegalArgumentException}.
     *
     * @param component компонент, который нужно добавить
     * @throws IllegalArgumentException если компонент равен <code>null</code>,
     * не может быть добавлен, уже добавлен или его имя уже занято
     */
    public final void addComponent(Driver component) {
        if (component == null) {
            throw new IllegalArgumentException(ImageUtils.unscramble
                (""));
        }

        if (component.isDisposed()) {
            throw new IllegalArgumentException(TextDecoder.decodeString
                (""));
        }

        if (attachedComponents.contains(component) || detachedComponents
            .contains(component)) {
            throw new IllegalArgumentException(ImageUtils.unscramble
                (""));
        }

        String name = component.getName();
        if (name != null) {
            if (getComponent(name) != null) {
                throw new IllegalArgumentException(TextDecoder.decodeString
                    ("")
                        + name + "");
            }

            registerName(name, component);
        }

        component.addListener(getListenerProxy());

        if (component.isAttachable()) {
            attachedComponents.add(component);
        } else {
            detachedComponents.add(component);
        }

    }

    public static List getInactiveDrivers(ComponentRegistry registry) {
        return registry.detachedComponents;
    }

    /**
     * Инициализирует присоединённые компоненты.
     */
    public void initAttached() {
        List<Driver> tmp = new ArrayList<>(attachedComponents);
        for (Driver j : tmp) {
            j.initialize();
        }
    }

    /**
     * Обновляет отсоединённые компоненты.
     */
    public void refreshDetached() {
        List<Driver> tmp = new ArrayList<>(detachedComponents);
        for (Driver j : tmp) {
            j.refresh();
        }
    }

    public static List getListeners(ComponentRegistry registry) {
        return registry.listeners;
    }

    /**
     * Добавляет в реестр слушателя
     *
     * @param a слушатель, который нужно добавить
     */
    public final void addListener(DriverListener a) {
        if (a == null) {
            return;
        }

        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(a);
    }

    /**
     * Удаляет слушателя из реестра.
     * @param i слушатель, который нужно удалить
     */
    public final void removeListener(DriverListener i) {
        if (i == null) {
            return;
        }

        if (listeners != null) {
            listeners.remove(i);
        }
    }

    /**
     * Возвращает массив слушателей. Значение может быть
     * пустым массивом
     *
     * @return массив слушателей.
     * @see #addListener
     */
    public final DriverListener[] getListeners() {
        if (listeners == null) {
            return new DriverListener[0];
        }

        DriverListener[] a = new DriverListener[listeners.size()];
        a = (DriverListener[])listeners.toArray(a);
        return a;
    }

    /**
     *
     * Возвращает компонент, с именем name,
     * если такой есть, иначе возвращает null.
     *
     * @param a имя компонента
     *
     * @return компонент с данным именем, или <code>null</code>
     */
    public final Driver getComponent(String a) {
        if (a == null) {
            throw new IllegalArgumentException(TextDecoder.decodeString
                (""));
        }
        return componentsByName == null ? null : componentsByName.get(a);
    }

    /**
     * Удаляет данный компонент из реестра. В случае
     * неудачи, либо если компонент
     * не был добавлен к реестру, вызывается
     * {@link IllegalArgumentException}.
     *
     * @param component компонент, который надо удалить
     * @see #addComponent
     */
    public final void removeComponent(Driver component) {
        if (component == null) {
            throw new IllegalArgumentException(ImageUtils.unscramble
                (""));
        }
        if (component.isAttachable()) {
            if (!attachedComponents.remove(component)) {
                throw new IllegalArgumentException(TextDecoder.decodeString
                    (""));
            }
        } else {
            if (!detachedComponents.remove(component)) {
                throw new IllegalArgumentException(ImageUtils.unscramble
                    (""));
            }
        }

        String name = component.getName();
        if (name != null) {
            assert componentsByName != null;
            componentsByName.remove(name);
        }

        component.removeListener(getListenerProxy());
    }

    /**
     * Запоминает компонент под данным именем.
     * @param name имя компонента
     */
    private void registerName(String name, Driver component) {
        if (componentsByName == null) {
            componentsByName = new HashMap<>();
        }
        componentsByName.put(name, component);
    }

    public static List getActiveDrivers(ComponentRegistry registry) {
        return registry.attachedComponents;
    }

    /**
     * Возвращает
     * {@link ListenerBroadcaster}
     * этого реестра. Создаёт новый, если такой не существует.
     *
     * @return the registry's {@code ListenerBroadcaster}.
     */
    private final ListenerBroadcaster getListenerProxy() {
        if (listener == null) {
            listener = new ListenerBroadcaster(this, null);
        }
        return listener;
    }

}
