/*
 * Collects static helpers for file and directory access, text cleanup for sentences and tagged
 * text, list lookup and sorting, and conversion between Yes/No text and Search.FieldType. The
 * defaultSection list is the only shared state; the section getters and openOneExtractorTXT depend
 * on the order of its entries. openOneExtractorTXT reads a plain-text paper into a Paper of
 * Section and Sentence objects, using getInfoTxt, removeAnyNumberDot and
 * validateSentence2Classification along the way. getData and getAttributeStructure wrap Weka to
 * load a folder tree as instances and to print its header.
 */
package util;

import beans.Paper;
import beans.Search;
import beans.Section;
import beans.Sentence;

import dormeRel.POSStopword;

import extractor.TechniqueElapsedTime;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import weka.core.Instances;
import weka.core.converters.TextDirectoryLoader;

/**
 * Static helpers shared by the whole program.
 */
public class Util {

    public enum Format {format1, format2}

    // sections processed when "some sections" is chosen; the last one holds the TXT lines under no heading
    private static ArrayList<String> defaultSection = new ArrayList<String>(
            Arrays.asList("abstract", "results", "discussion", "results and discussion", "text"));

    // format1 heads each log entry, format2 is used inside file names
    public static String getDate(Format format) {
        if (format == Format.format1)
            return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
        // Has no slashes or colons, and hour, minute and second are not zero-padded; for example,
        // 9:05:03 becomes "9h5m3s".
        return new SimpleDateFormat("yyyy-MM-dd_H'h'm'm's's'").format(new Date());
    }

    // Names of the files of a directory with one of the extensions, sorted so that one paper's files stand together
    public static ArrayList<String> getFiles(String dir, String[] extensions) {
        ArrayList<String> files = new ArrayList<String>();
        // listFiles gives null when dir is not a readable directory, and that case yields an empty
        // list.
        File[] list = new File(dir).listFiles();
        if (list != null) {
            List<String> allowed = Arrays.asList(extensions);
            for (File file : list) {
                String name = file.getName();
                // The extension is the text after the last dot, compared case-sensitively, so
                // "PDF" does not match "pdf". A name with no dot is compared whole.
                if (file.isFile() && allowed.contains(name.substring(name.lastIndexOf('.') + 1)))
                    files.add(name);
            }
        }
        // Plain string order puts "10.txt" before "2.txt".
        sortArrayByName(files);
        return files;
    }

    // The number in the leading digits of a file name ("12" -> 12)
    public static int getPaperNumber(String name) {
        // Keeps only the leading digits: "12_a.pdf" gives "12", and "abc" gives "", which returns
        // 0. More digits than an int can hold make parseInt throw NumberFormatException.
        String digits = name.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static boolean existFile(String path) {
        return new File(path).exists();
    }

    public static File createDirectory(String dir) {
        File folder = new File(dir);
        // mkdirs also creates missing parent folders. Its result is not checked, and the File is
        // returned either way.
        if (!folder.exists())
            folder.mkdirs();
        return folder;
    }

    public static void createFile(String path) {
        try {
            // Leaves an existing file untouched. A missing parent folder causes the IOException
            // below, which is only printed.
            new File(path).createNewFile();
        } catch (IOException e) {
            System.out.println("It wasn't possible to create the file " + path + ": " + e.getMessage());
        }
    }

    // The whole content of a file, "" when it does not exist yet
    public static String readFiles(String path) throws IOException {
        if (!existFile(path))
            return "";
        // Decodes the bytes with the platform's default charset.
        return new String(Files.readAllBytes(new File(path).toPath()));
    }

    // The lines of a file, an empty list when it does not exist
    public static ArrayList<String> getInfoTxt(String path) {
        ArrayList<String> lines = new ArrayList<String>();
        try {
            String content = readFiles(path);
            // split on "" would give one empty line, so empty content is checked first and returns
            // no lines. \r?\n splits both Windows and Unix line endings, and trailing empty lines
            // are dropped.
            if (!content.isEmpty())
                lines.addAll(Arrays.asList(content.split("\\r?\\n")));
        } catch (IOException e) {
            System.out.println("It wasn't possible to read the file " + path + ": " + e.getMessage());
        }
        return lines;
    }

    public static String quote(String s) {
        return "\"" + s + "\"";
    }

    // SQL literal
    public static String simpleQuote(String s) {
        // Each apostrophe is doubled, so O'Neil becomes 'O''Neil'.
        return "'" + s.replace("'", "''") + "'";
    }

    public static boolean existWord(String word, String text, String regEx) {
        // Every %s in regEx is replaced by the quoted word, so regex symbols in the word match
        // literally; for example, "\\b%s\\b" finds the word only as a whole word, in any case.
        return Pattern.compile(regEx.replace("%s", Pattern.quote(word)), Pattern.CASE_INSENSITIVE).matcher(text).find();
    }

    public static boolean existTerm(ArrayList<String> list, String term) {
        return list.contains(term);
    }

    public static boolean existPaperID(ArrayList<Integer> list, int id) {
        // The int is boxed, and contains compares by value.
        return list.contains(id);
    }

    public static boolean existPOSTerm(ArrayList<POSStopword> list, String term) {
        // A linear scan that needs an exact, case-sensitive match.
        for (POSStopword stopword : list) {
            if (stopword.getStopword().equals(term))
                return true;
        }
        return false;
    }

    public static void sortArrayByName(ArrayList<String> list) {
        Collections.sort(list);
    }

    public static void sortArrayByPOSName(ArrayList<POSStopword> list) {
        Collections.sort(list, Comparator.comparing(POSStopword::getStopword));
    }

    // longest first
    public static void sortArrayByTime(ArrayList<TechniqueElapsedTime> list) {
        // The reversed comparator puts the longest elapsed time first.
        Collections.sort(list, Comparator.comparingLong(TechniqueElapsedTime::getOverallElapsedTime).reversed());
    }

    public static String getString(ArrayList<String> list) {
        String out = "";
        // Every item, the last one included, is followed by "; ": ["a","b"] gives "a; b; ", and an
        // empty list gives "".
        for (String item : list)
            out += item + "; ";
        return out;
    }

    // A path to be shown and read back: each doubled separator becomes one
    public static String standardDir(String dir) {
        return dir.replace("//", File.separator);
    }

    public static String backSlash(String dir) {
        return dir.replace("/", "\\");
    }

    // "2. Results" -> "Results"
    public static String removeAnyNumberDot(String text) {
        // Removes every digit and dot anywhere in the text, not just a leading number: "Figure 3
        // shows" becomes "Figure shows".
        return text.replaceAll("[\\d.]", "").replaceAll("\\s+", " ").trim();
    }

    public static String validateSentence2Classification(String sentence) {
        sentence = sentence.replaceAll("\\s+", " ").trim();
        // Only one final period is removed after whitespace is collapsed: "A  b.." becomes "A b.".
        if (sentence.endsWith("."))
            sentence = sentence.substring(0, sentence.length() - 1);
        return sentence;
    }

    public static ArrayList<String> getDefaultSection() {
        // Returns the shared list itself, so changes a caller makes reach every getter below and
        // openOneExtractorTXT.
        return defaultSection;
    }

    public static String getSectionAbstract() {
        // The getters depend on the fixed order of defaultSection, indices 0 to 3.
        return defaultSection.get(0);
    }

    public static String getSectionResults() {
        return defaultSection.get(1);
    }

    public static String getSectionDiscussion() {
        return defaultSection.get(2);
    }

    public static String getSectionResAndDisc() {
        return defaultSection.get(3);
    }

    public static String getSectionResAndDiscShort() {
        return "res. and disc.";
    }

    public static Search.FieldType convertToFieldType(String value) {
        if (value.equals("Yes"))
            return Search.FieldType.True;
        if (value.equals("No"))
            return Search.FieldType.False;
        // Any value other than the exact "Yes" or "No" maps to None, so convertToString's "None"
        // converts back to None.
        return Search.FieldType.None;
    }

    public static String convertToString(Search.FieldType fieldType) {
        if (fieldType == Search.FieldType.True)
            return "Yes";
        if (fieldType == Search.FieldType.False)
            return "No";
        return "None";
    }

    // Takes out of a tagged text the patterns that POSExtraction.insertStopword records
    public static String processTaggedSentence(String tagged, boolean addFinalDot) {
        tagged = tagged.replace("\\", "");
        // Tokens have the form word_TAG. This removes a noun followed by "of_IN", together with an
        // optional adjective (JJ, JJR, JJS) before it: "big_JJ house_NN of_IN cards_NNS" leaves
        // "cards_NNS".
        tagged = tagged.replaceAll("(?:[\\w-/]*_JJ.?\\s)?[\\w-/]*_NN[PS]?\\sof_IN(?:\\s|$)", "");
        // Removes noun tokens made of two short letter groups joined by a slash, such as
        // "and/or_NN".
        tagged = tagged.replaceAll("[A-Za-z]{1,3}/[A-Za-z]{1,3}_NN[PS]?(?:\\s|$)", "");
        tagged = tagged.replace("syndromes", "syndrome").trim();
        if (addFinalDot)
            tagged += " ._.";
        return tagged;
    }

    /**
     * Reads dir/paperNumber.txt: the first line is the title, each other line a paragraph of page 1;
     * a line holding only a default section name starts that section, lines before any heading are in "text".
     */
    public static Paper openOneExtractorTXT(String dir, int paperNumber) {
        File file = new File(dir + "/" + paperNumber + ".txt");
        // A missing file returns null, the same result as a file with no usable sentences.
        if (!file.exists())
            return null;
        String title = null;
        // Lines that come before any heading go into the last entry of defaultSection.
        String section = defaultSection.get(defaultSection.size() - 1);
        ArrayList<Section> sectionList = new ArrayList<Section>();
        ArrayList<Sentence> sentenceList = new ArrayList<Sentence>();
        int paragraph = 0;
        for (String line : getInfoTxt(file.getPath())) {
            // Blank lines are skipped entirely: they are never the title and never count as
            // paragraphs.
            if (line.trim().isEmpty())
                continue;
            if (title == null) {
                title = validateSentence2Classification(line);
                continue;
            }
            String heading = removeAnyNumberDot(line).toLowerCase();
            // Only the first four entries count as headings, so a line reading "Text" stays
            // content. For example, "3. Results and Discussion" cleans to "results and
            // discussion", at index 3, and starts that section.
            if (defaultSection.indexOf(heading) >= 0 && defaultSection.indexOf(heading) < 4) {
                // A section is stored only if it holds sentences, so a heading at the start or two
                // headings in a row produce no empty Section. A repeated heading creates a second
                // Section with the same name.
                if (!sentenceList.isEmpty())
                    sectionList.add(new Section(section, sentenceList));
                section = heading;
                sentenceList = new ArrayList<Sentence>();
                paragraph = 0;
                continue;
            }
            // Each non-heading line is one paragraph, numbered from 1 within its section.
            paragraph++;
            int number = 0;
            // Splits after ., ? or ! followed by whitespace, keeping the mark on its sentence: "It
            // works. Is it? Yes" gives "It works", "Is it?" and "Yes", since the final period is
            // then removed.
            for (String text : line.trim().split("(?<=[.?!])\\s+")) {
                String sentence = validateSentence2Classification(text);
                if (!sentence.isEmpty())
                    sentenceList.add(new Sentence(1, paragraph, ++number, sentence, ""));
            }
        }
        // The last open section is stored here, because no heading follows it.
        if (!sentenceList.isEmpty())
            sectionList.add(new Section(section, sentenceList));
        // A file with only a title or only headings returns null.
        if (sectionList.isEmpty())
            return null;
        return new Paper(paperNumber, title, sectionList);
    }

    // Training data of ObreRa.createModel: one sub-folder per class, one text file per sentence
    public static Instances getData(String dir) throws IOException {
        TextDirectoryLoader loader = new TextDirectoryLoader();
        loader.setDirectory(new File(dir));
        // Weka's TextDirectoryLoader makes each sub-folder name a class value and each file's text
        // a string attribute.
        return loader.getDataSet();
    }

    // The ARFF header of the data, without instances
    public static String getAttributeStructure(Instances data) {
        // new Instances(data, 0) copies the attributes with no rows, so toString prints the
        // relation, the attributes and an empty @data section.
        return new Instances(data, 0).toString();
    }
}
