// Game server API stand-in: the components of each entity, by type.
package com.hypixel.hytale.component;

import java.util.HashMap;
import java.util.Map;

public class ComponentAccessor<ECS_TYPE> {

    private final Map<Ref<ECS_TYPE>, Map<ComponentType<ECS_TYPE, ?>, Component<ECS_TYPE>>> components = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Component<ECS_TYPE>> T getComponent(Ref<ECS_TYPE> ref, ComponentType<ECS_TYPE, T> type) {
        return (T) components.getOrDefault(ref, Map.of()).get(type);
    }

    public <T extends Component<ECS_TYPE>> void putComponent(Ref<ECS_TYPE> ref, ComponentType<ECS_TYPE, T> type, T component) {
        components.computeIfAbsent(ref, r -> new HashMap<>()).put(type, component);
    }
}
