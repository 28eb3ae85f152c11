// Stand-in for NeoForge's ServerStartingEvent.
package net.neoforged.neoforge.event.server;

public class ServerStartingEvent extends net.neoforged.bus.api.Event {}
