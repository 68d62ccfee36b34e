package com.ralneno.smartpets.config;

/**
 * Plain data class loaded by {@link ConfigManager}.
 */
public class SmartPetsConfig {

	// ── Behaviour toggles ─────────────────────────────────────────────────────
	/** Master switch for the Follow behaviour (both close and far modes). */
	public boolean followEnabled = true;

	/** Whether tamed pets automatically pick up nearby items for their owner. */
	public boolean autoFetchEnabled = true;

	/** Whether pets set to Guard mode will attack hostile mobs near their post. */
	public boolean guardEnabled = true;

	/** Whether pets set to Return Home mode will navigate back to their saved block. */
	public boolean returnHomeEnabled = true;

	// ── Distance thresholds (blocks) ──────────────────────────────────────────
	/** Pet stops moving when this close to the owner (Follow Close). */
	public double followCloseMin = 2.0;

	/** Pet starts moving when this far from the owner (Follow Close). */
	public double followCloseMax = 4.0;

	/** Pet stops moving at this distance from owner (Follow Far hysteresis). */
	public double followFarMin = 8.0;

	/** Pet starts moving at this distance from owner (Follow Far). */
	public double followFarMax = 12.0;

	/** How far a pet searches for items to auto-fetch. */
	public double pickupRadius = 8.0;

	/** How far from the guard block a pet looks for hostile targets. */
	public double guardRadius = 10.0;

	/** How far a pet can get from its target before it teleports instead of walking. */
	public double teleportDistance = 24.0;

	// ── Tuning ────────────────────────────────────────────────────────────────
	/** Speed multiplier applied when pathing toward owner or target. */
	public double followSpeed = 1.0;
}
