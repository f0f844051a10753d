/*
 * Holds one variation name for an effect, linked to that effect through the stored ID.
 */
package beans;

public class EffectVariation {

	private int effectID;
	private String variation;

	public EffectVariation(int effectID, String variation) {
		this.effectID = effectID;
		this.variation = variation;
	}

	// Getters
	
	public int getEffectID() {
		return effectID;
	}

	public String getVariation() {
		return variation;
	}

}
