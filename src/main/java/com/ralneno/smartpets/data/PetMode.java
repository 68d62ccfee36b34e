package com.ralneno.smartpets.data;

public enum PetMode {
	FOLLOW_CLOSE("follow_close", "Follow Close"),
	FOLLOW_FAR("follow_far", "Follow Far"),
	STAY("stay", "Stay"),
	/** Pet holds its guard block and attacks hostiles within guardRadius of it. */
	GUARD("guard", "Guard Area"),
	/** Pet walks back to its saved home block; idles once it arrives. */
	RETURN_HOME("return_home", "Return Home");

	/**
	 * The id is what the codec persists; renaming one makes pets saved under the old id load as
	 * FOLLOW_CLOSE.
	 */
	private final String id;
	private final String displayName;

	PetMode(String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	public String asString() {
		return id;
	}

	public String displayName() {
		return displayName;
	}

	/** Returns the next mode in the cycle (used by runtime mode-toggle interactions). */
	public PetMode next() {
		// Wraps by declaration order, so RETURN_HOME cycles to FOLLOW_CLOSE; reordering the
		// constants changes the cycle.
		PetMode[] values = values();
		return values[(this.ordinal() + 1) % values.length];
	}

	public static PetMode fromName(String name) {
		if (name != null) {
			for (PetMode mode : values()) {
				if (mode.id.equals(name)) {
					return mode;
				}
			}
		}
		return FOLLOW_CLOSE;
	}
}
