/*
 * Counts how often each effect occurs, keyed by effect ID, and formats a table of the effects by
 * frequency with each one's share of the total. Callers add effects one at a time through
 * addEffect and then read the report from getSortedEffect, which sorts the list in place.
 */
package util;

import beans.Effect;
import beans.EffectRank;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Rank {

    /**
     * One entry per distinct effect ID, each holding that effect and its count.
     */
    private ArrayList<EffectRank> effectRankList = new ArrayList<EffectRank>();
    /**
     * Sum of all counts, equal to the number of addEffect calls.
     */
    private int totalFrequency = 0;

    /**
     * existEffect both checks and counts. For a known ID it raises that entry and the total;
     * otherwise a new entry starts here at 1.
     */
    public void addEffect(Effect effect){
        if(!existEffect(effect.getID())) {
            effectRankList.add(new EffectRank(effect, 1));
            totalFrequency++;
        }
    }

    private boolean existEffect(int id) {
        for(int i = 0; i<effectRankList.size();i++) {
            EffectRank effectRank = effectRankList.get(i);
            if(effectRank.getEffect().getID()==id) {
                effectRank.setFrequency(effectRank.getFrequency()+1);
                totalFrequency++;
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one line per effect with its count, its percent of the total, and its ID and name,
     * then a totals line. For example, counts 3 and 1 give 75.00% and 25.00%. With no effects the
     * loop is skipped, so a zero total is never divided by.
     */
    public String getSortedEffect() {
        String sEffect = "";
        DecimalFormat df = new DecimalFormat("0.00");
        sortEffect();
        for(int i = 0; i<effectRankList.size();i++) {
            EffectRank effectRank = effectRankList.get(i);
            Effect effect = effectRank.getEffect();
            sEffect += "\t\t"+effectRank.getFrequency()+"("+df.format(effectRank.getFrequency()*100.0/totalFrequency)+"%)"+"\t\t\t"+"("+effect.getID()+") "+effect.getName()+"\n";
        }
        sEffect += "\nTotal\t"+totalFrequency+"("+"100,00%"+")\t\t\t"+effectRankList.size()+" effects";

        return sEffect;
    }

    /**
     * Orders by count descending, breaking ties by ascending ID, e.g. counts 2 (ID 7), 2 (ID 3)
     * and 5 (ID 9) sort as 9, 3, 7.
     */
    private void sortEffect() {
        Collections.sort(effectRankList, new Comparator<EffectRank>() {

            public int compare(EffectRank p1, EffectRank p2) {
                return p1.getFrequency() == p2.getFrequency() ? (p1.getEffect().getID() < p2.getEffect().getID() ? -1 : (p1.getEffect().getID() > p2.getEffect().getID() ? 1:0)) :
                        (p1.getFrequency() < p2.getFrequency() ? 1 : (p1.getFrequency() > p2.getFrequency() ? -1:0));
            }

        });
    }

    public int getTotalFrequency() {
        return totalFrequency;
    }
}
