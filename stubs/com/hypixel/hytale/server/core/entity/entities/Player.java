// Game server API stand-in: a player entity (type only).
package com.hypixel.hytale.server.core.entity.entities;

public class Player {}
