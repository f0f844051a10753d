package beans;

/**
 * This bean was made for the effect search results
 */
public class EffectRank {

	// Item that contains the effect object
	private Effect effect;
	// Quantity of papers founded for the searched effect
	private int frequency;

	// Constructor
	public EffectRank(Effect effect, int frequency) {
		// Frequency is stored as given; nothing here checks it against the effect or keeps it
		// non-negative.
		this.effect = effect;
		this.frequency = frequency;
	}

	// Method that insert the quantity of founded papers for the searched effect
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	// Method that insert the found effect item for displaying on the table
	public void setEffect(Effect effect) {
		this.effect = effect;
	}

	// Getters
	
	public int getFrequency() {
		return frequency;
	}

	public Effect getEffect() {
		return effect;
	}

}
