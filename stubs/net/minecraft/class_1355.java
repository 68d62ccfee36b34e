// Stand-in for Minecraft's GoalSelector: runs goals by priority and the controls they claim.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

public class class_1355 {

	private final List<Entry> entries = new ArrayList<>();

	public void method_6277(int priority, class_1352 goal) {
		entries.add(new Entry(priority, goal));
		entries.sort(Comparator.comparingInt(entry -> entry.priority));
	}

	/**
	 * host: one tick. Running goals that should not continue stop; an idle goal starts if it can
	 * and no running goal of the same or a better priority holds one of its controls, stopping the
	 * worse holders; then every running goal ticks.
	 */
	void tick() {
		for (Entry entry : entries) {
			if (entry.running && !entry.goal.method_6266()) {
				entry.stop();
			}
		}
		for (Entry entry : entries) {
			if (!entry.running && holders(entry).allMatch(holder -> holder.priority > entry.priority)
					&& entry.goal.method_6264()) {
				holders(entry).forEach(Entry::stop);
				entry.running = true;
				entry.goal.method_6269();
			}
		}
		for (Entry entry : entries) {
			if (entry.running) {
				entry.goal.method_6268();
			}
		}
	}

	private Stream<Entry> holders(Entry claimant) {
		return entries.stream().filter(other -> other.running
				&& !Collections.disjoint(other.goal.controls, claimant.goal.controls));
	}

	private static final class Entry {

		final int priority;
		final class_1352 goal;
		boolean running;

		Entry(int priority, class_1352 goal) {
			this.priority = priority;
			this.goal = goal;
		}

		void stop() {
			running = false;
			goal.method_6270();
		}
	}
}
