/*
 * Exposes a per-entity sterile flag, which AxolotlUtils reads and writes through instanceof
 * checks.
 */
package ua.pelnovia.yuki.axolotlsterilizer;

public interface SterileStateAccess {
	boolean axolotlsterilizer$isSterile();

	void axolotlsterilizer$setSterile(boolean sterile);
}
