package extractor;

/**
 * TechniqueElapsedTime - Encapsulation colected from technique during execution.
 */
public class TechniqueElapsedTime {

    private ControllerTask.Technique techniqueName;
    private String elapsedTime1, elapsedTime2;
    private long overallElapsedTime;

    public TechniqueElapsedTime(ControllerTask.Technique techniqueName, String et1, String et2,
            long overallElapsedTime) {
        this.techniqueName = techniqueName;
        this.elapsedTime1 = et1;
        this.elapsedTime2 = et2;
        this.overallElapsedTime = overallElapsedTime;
    }

    public ControllerTask.Technique getTechniqueName() {
        return techniqueName;
    }

    public String getElapsedTime1() {
        return elapsedTime1;
    }

    public String getElapsedTime2() {
        return elapsedTime2;
    }

    public long getOverallElapsedTime() {
        return overallElapsedTime;
    }
}
