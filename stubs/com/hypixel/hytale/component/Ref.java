// Game server API stand-in: an entity.
package com.hypixel.hytale.component;

public final class Ref<ECS_TYPE> {}
