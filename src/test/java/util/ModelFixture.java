package util;

import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import obrera.FilterParameter;
import obrera.ObreRa;

import weka.classifiers.bayes.NaiveBayes;

/**
 * The models the extraction needs, made once per test run and saved in Directory as Options saves them:
 * a tiny POS model trained with MaxentTagger's own training, and a sentence model made by ObreRa.createModel.
 */
public class ModelFixture {

    private static String posModel;
    private static ObreRa obreRa;
    private static String sentenceFolder;

    public static synchronized String posModel() throws Exception {
        if (posModel == null) {
            DatabaseFixture.setUp();
            Path train = Files.createTempFile("pos-train", ".txt");
            Files.write(train, ModelFixture.class.getResourceAsStream("/pos-train.txt").readAllBytes());
            String model = Directory.getInstance().getTaggerModelPlus() + "/tiny.tagger";
            MaxentTagger.main(new String[] {"-mode", "train", "-model", model, "-trainFile", train.toString(), "-arch", "words(-1,1)", "-tagSeparator", "_"});
            posModel = model;
        }
        return posModel;
    }

    // The folder of labelled sentences (one sub-folder per class) where the model was made
    public static synchronized String sentenceFolder() throws Exception {
        if (sentenceFolder == null) {
            String folder = Files.createTempDirectory("sca-sentences").toString();
            int number = 0;
            for (String line : new String(ModelFixture.class.getResourceAsStream("/sentences.txt").readAllBytes()).split("\n")) {
                String[] labelled = line.split("\t");
                new File(folder, labelled[0]).mkdir();
                DatabaseFixture.write(folder + "/" + labelled[0], ++number + ".txt", labelled[1]);
            }
            obreRa = new ObreRa();
            obreRa.createModel(folder, new NaiveBayes(), new ArrayList<FilterParameter>(Arrays.asList(
                    new FilterParameter(FilterParameter.Filters.StringToWordVector), new FilterParameter(FilterParameter.Filters.Reorder))));
            Directory.getInstance().saveModelDir(folder + "/" + obreRa.getModelFile(), folder + "/" + obreRa.getAttributeStructureFile(), posModel());
            sentenceFolder = folder;
        }
        return sentenceFolder;
    }
}
