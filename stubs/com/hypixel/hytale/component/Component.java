// Game server API stand-in: a component of an entity.
package com.hypixel.hytale.component;

public interface Component<ECS_TYPE> {}
