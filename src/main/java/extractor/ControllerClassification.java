/*
 * Classifies the sentences of a list of papers with a serialized Weka model. Each paper's sections
 * are written by ObreRa to an unlabeled ARFF file, classified into the labeled directory, and read
 * back to build new papers that keep only the sentences listed by getNumberSentenceEffect. Two
 * sets of log files are also written. The unlabeledList field links the steps: createUnlabeledArff
 * fills it in paperList order, and every later step pairs entry i with paperList.get(i), so the
 * steps must run in the order start uses and paperList must not change between them.
 */
package extractor;

import GUI.AbaExtraction;

import beans.Paper;
import beans.Section;
import beans.Sentence;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import obrera.ClassSentence;
import obrera.ClassSentences;
import obrera.ObreRa;

import util.Directory;
import util.Util;

import weka.classifiers.Classifier;

public class ControllerClassification {
    private Directory directory = Directory.getInstance();
    private ObreRa obreRa = new ObreRa();
    /**
     * One entry per paper, holding what createUnlabeledArff returned; later steps treat it as a
     * file path whose name, minus ".arff", names the labeled file.
     */
    private ArrayList<String> unlabeledList = new ArrayList();
    private boolean isAllSection;
    private AbaExtraction.PaperType paperType;
    
    public ControllerClassification(boolean isAllSection, AbaExtraction.PaperType paperType){
        this.isAllSection = isAllSection;
        this.paperType = paperType;
    }
        
    public ArrayList<Paper> start(ArrayList<Paper> paperList){
        System.out.println("\nThe classification process is starting...");
        
        System.out.println("\tStep 1: Creating unlabeled arff files from XML structure...");
        createUnlabeledArff(paperList, isAllSection);
        
        System.out.println("\tStep 2: Importing the training model...");
        Classifier model = importModel();
        
        System.out.println("\tStep 3: Classifying instances...");
        classifyInstances(model);
        
        System.out.println("\tStep 4: Get all sentences, except sentences classified as class \"other\"...");
        // This must run before createLog: getEffect sets class names on the original Sentence
        // objects, and getInstanceSections copies those names into the log sections.
        ArrayList<Paper> newPaperList = getPaperEffectList(paperList);
        
        System.out.println("\tCreating log with only sentence classified as positive and negative effect...");
        createLog(paperList, true); //only class Positive and Negative!
        
        System.out.println("\tCreating log with sentences about all classes...");
        createLog(paperList, false); //all classes
        
        System.out.println("The classification process is done!!!");
        
        return newPaperList;
    }
    
    /**
     * The parameter has the same value as the field it shadows, because start passes the field.
     */
    private void createUnlabeledArff(ArrayList<Paper> paperList, boolean isAllSection){
        for (int i = 0; i < paperList.size(); i++) {
            int paperNumber = paperList.get(i).getID();
            ArrayList<Section> sectionList = paperList.get(i).getSectionList();
            String paperName = obreRa.createUnlabeledArff(sectionList, directory.getUnlabeledPlus(), directory.getAttributeStructure(), paperNumber, isAllSection);
            unlabeledList.add(paperName);
        }
    }
    
    private Classifier importModel(){
        //Import referencies from a model
        try {
            // Any read or cast failure becomes an IllegalStateException, which stops start before
            // any instance is classified.
            return (Classifier) weka.core.SerializationHelper.read(directory.getSentenceModel());
        } catch (Exception ex) {
            throw new IllegalStateException("The sentence model can't be read: " + directory.getSentenceModel(), ex);
        }
    }
    
    private void classifyInstances(Classifier model){
        for (int i = 0; i < unlabeledList.size(); i++) {
            // Labeled output goes to getLabeledPlus(), where later steps find it under the same
            // file name.
            obreRa.classifyInstances(model, unlabeledList.get(i), directory.getLabeledPlus());
        }
    }
    
    private ArrayList<Paper> getPaperEffectList(ArrayList<Paper> paperList) {
        ArrayList<Paper> newPaperList = new ArrayList();
        for (int i = 0; i < unlabeledList.size(); i++) {
            File file = new File(unlabeledList.get(i));
            // The argument to split is a regular expression, and index 0 keeps the text before the
            // first match, so "paper3.arff" gives "paper3".
            String filename = file.getName().split(".arff")[0];
            ArrayList<ClassSentences> effectClasses = obreRa.getNumberSentenceEffect(directory.getLabeledPlus() + "/" + filename + ".arff");
            // The labeled file and the paper are paired only by position i.
            Paper paper = getEffect(paperList.get(i), effectClasses);
            newPaperList.add(paper);
        }
        return newPaperList;
    }
    
    private void createLog(ArrayList<Paper> paperList, boolean isNewPaper){
        // With isDate fixed to false, every run writes into the same folder, named from the flags
        // alone.
        boolean isDate = false; // true -> create a folder name with .date
                                // false -> without date
        String folder = getFolderName(isNewPaper, isDate);
        
        for (int i = 0; i < unlabeledList.size(); i++) {
            File file = new File(unlabeledList.get(i));
            String filename = file.getName().split(".arff")[0];
            ArrayList<ClassSentences> classes;
            if(isNewPaper){
                // Effect logs read only the subset returned by getNumberSentenceEffect, while the
                // full logs read all classes.
                classes = obreRa.getNumberSentenceEffect(directory.getLabeledPlus() + "/" + filename + ".arff");
            } else {
                classes = obreRa.getNumberSentence(directory.getLabeledPlus() + "/" + filename + ".arff");
            }
            // Both writers get freshly numbered copies of the sections, so sentence numbers line
            // up with the instance numbers in the labeled file.
            obreRa.createClassifiedInstances(folder, getInstanceSections(paperList.get(i)), classes, filename);
            obreRa.createClassifiedInstancesByClass(folder, getInstanceSections(paperList.get(i)), classes, filename);
        }
    }
    
    private String getFolderName(boolean isNewPaper, boolean isDate){
        String dir;
        if(isDate){
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date now = new Date();
            // Hours, minutes and seconds are not zero-padded, so 9:05:03 becomes "9h5m3s".
            String date = format.format(now)+"_"+now.getHours()+"h"+now.getMinutes()+"m"+now.getSeconds()+"s";
            dir = directory.getLogClassificationPlus()+"/"+date+".";
        } else {
            dir = directory.getLogClassificationPlus()+"/";
        }
        if(isAllSection){
            dir += "(All Sections";
        } else {
            dir += "(Some Sections";
        }
        if(isNewPaper){
            dir += " - Only Effects)";
        } else {
            dir += ")";
        }
        // For example, all sections with isNewPaper true gives "<log dir>/(All Sections - Only
        // Effects) - " followed by the paper type. Util.createDirectory creates the folder, and
        // its path is returned.
        File folder = Util.createDirectory(dir + " - " + paperType.toString());
        return folder.toString();
    } 
           
    // The n-th instance is the n-th sentence of the sections that createUnlabeledArff took
    private Paper getEffect(Paper paper, ArrayList<ClassSentences> classes){
        ArrayList<Section> newSectionList = new ArrayList();
        ArrayList<ClassSentence> sentenceClassnameList = getSortedSentence(classes);
        // numberSentence counts the sentences of taken sections only, and next points at the first
        // labeled number not yet matched.
        int numberSentence = 0, next = 0;
        for (Section section : paper.getSectionList()) {
            // This filter must match the section choice made when the ARFF was written, or the
            // numbering shifts and labels land on the wrong sentences.
            if (!isAllSection && !Util.getDefaultSection().contains(section.getSection()))
                continue;
            ArrayList<Sentence> newSentences = new ArrayList();
            for (Sentence sentence : section.getSentenceList()) {
                numberSentence++;
                // Both sequences rise, so one pass merges them: if the labeled numbers are [2, 5],
                // sentences 2 and 5 are kept with their class names and sentences 1, 3 and 4 are
                // dropped.
                if (next < sentenceClassnameList.size() && sentenceClassnameList.get(next).getNumberSentence() == numberSentence) {
                    sentence.setClassName(sentenceClassnameList.get(next++).getClassName());
                    newSentences.add(sentence);
                }
            }
            // Sections left with no kept sentence are left out of the new paper.
            if(!newSentences.isEmpty()){
                newSectionList.add(new Section(section.getSection(), newSentences));
            }
        }
        // The new paper keeps the ID and title, but its Sentence objects are the ones given at 156
        // a class name.
        return new Paper(paper.getID(), paper.getTitle(), newSectionList);
    }
    
    // The sections that createUnlabeledArff took, their sentences numbered as the instances are (for the logs)
    private ArrayList<Section> getInstanceSections(Paper paper){
        ArrayList<Section> sectionList = new ArrayList();
        int numberSentence = 0;
        for (Section section : paper.getSectionList()) {
            if (isAllSection || Util.getDefaultSection().contains(section.getSection())) {
                ArrayList<Sentence> sentences = new ArrayList();
                for (Sentence sentence : section.getSentenceList())
                    sentences.add(new Sentence(sentence.getPage(), sentence.getParagraph(), ++numberSentence, sentence.getWholeSentence(), sentence.getClassName()));
                sectionList.add(new Section(section.getSection(), sentences));
            }
        }
        return sectionList;
    }
    
    /**
     * Turns each class's list of sentence numbers into one (class, number) pair per sentence, so
     * getEffect can walk them in sentence order.
     */
    private ArrayList<ClassSentence> getSortedSentence(ArrayList<ClassSentences> classes){
        ArrayList<ClassSentence> sentenceClassnameList = new ArrayList();
        for (int i = 0; i < classes.size(); i++) {
            ClassSentences classSentence = classes.get(i);
            ArrayList<Integer> sentenceList = classSentence.getNumberSentence();
            String classname = classSentence.getClassName();
            for (int j = 0; j < sentenceList.size(); j++) {
                sentenceClassnameList.add(new ClassSentence(classname, sentenceList.get(j)));
            }
        }
        
        //order by numberSentence
        Collections.sort(sentenceClassnameList, new Comparator<ClassSentence>(){
            @Override
            public int compare(ClassSentence p1, ClassSentence p2) { 
                // Explicit comparisons avoid the overflow risk of subtracting ints.
                // Collections.sort is stable, so equal numbers keep the order of the classes they
                // came from.
                return p1.getNumberSentence() < p2.getNumberSentence() ? -1 : (p1.getNumberSentence() > p2.getNumberSentence() ? +1 : 0);
            }
        });
        return sentenceClassnameList;
    }
}
