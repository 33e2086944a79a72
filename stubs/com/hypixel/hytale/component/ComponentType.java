// Game server API stand-in: a registered component type.
package com.hypixel.hytale.component;

public final class ComponentType<ECS_TYPE, T extends Component<ECS_TYPE>> {}
