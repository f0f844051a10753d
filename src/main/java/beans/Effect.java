package beans;

import java.util.ArrayList;

public class Effect {

	// Enum define the effect type that refers to the paper
	public enum Effects { benefit, sideEffect, complication, other }

	// Item reference id
	private int effectID;

	// Effect name
	private String name;
	// Effect acronym
	private String acronym;
	// Effect type
	private Effects effectType;
	// Effect variation list ex: Quetiapine, Quetiapine xr
	private ArrayList<EffectVariation> effectVariationList;

	// Constructor with only essential (minimum) attributes
	public Effect(int effectID, String name, String acronym, Effects effectType){
		// This constructor leaves the variation list null, so getVariation returns null until
		// setEffectVariationList is called.
		this.effectID = effectID;
		this.name = name;
		this.acronym = acronym;
		this.effectType = effectType;
	}
	
	// Constructor with all attributes
	public Effect(int effectID, String name, String acronym, Effects effectType,
			ArrayList<EffectVariation> effectVariationList){
		this.effectID = effectID;
		this.name = name;
		this.acronym = acronym;
		this.effectType = effectType;
		this.effectVariationList = effectVariationList;
	}

	// Method to define the list of variation
	public void setEffectVariationList(ArrayList<EffectVariation> effectVariationList) {
		// The list is stored by reference, not copied, so later changes made by the caller show
		// through getVariation.
		this.effectVariationList = effectVariationList;
	}

	/**
	 * Get methods
	 */

	public int getID(){
		return effectID;
	}
	
	public String getAcronym() {
		return acronym;
	}

	public String getName() {
		return name;
	}

	public Effects getType() {
		return effectType;
	}

	public ArrayList<EffectVariation> getVariation(){
		return effectVariationList;
	}

}
