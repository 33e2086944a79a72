/*
 * Holds the single faction, used as a key of FactionComponent's EnumMap.
 */
package plugin.siren.Utils.Faction;

public enum FactionId { AZURE_DAWN }
