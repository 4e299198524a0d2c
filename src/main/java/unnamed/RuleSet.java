/*
 * Loads and matches text-rewriting rules, each made of a pattern, a prefix context matcher, a
 * suffix context matcher and an output. A static initializer reads the rule resources once into an
 * immutable index keyed by variant, then mode, then language, so findRules and getRules only look
 * lists up. readRules parses each resource line by line: it skips marked blocks, cut text and
 * blank lines, follows include lines recursively and turns four-field lines into TokenDescriptor
 * entries. matchesAt then tests one rule at one position of a text against its pattern and both
 * contexts.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.CIELabColorConverter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

public class RuleSet {

    public static final String ANY_KEY = "ALL";

    /**
     * Shared matcher returned by parseMatcher when a context marked at one end has nothing left,
     * so all such contexts reuse this one instance.
     */
    public static final CharPredicate alwaysMatch = new AcceptAllFilter();

    private static final String unusedText = "";
    
    private static final String reservedText = "";

    /**
     * Filled only by the static initializer; every inner level is wrapped unmodifiable, and the
     * outer EnumMap is private and never written after that.
     */
    private static final Map<Variant, Map<RuleMode, Map<String, List<RuleSet>>>> RULE_INDEX = new EnumMap<>(Variant.class);

    /**
     * Tests the whole text after the pattern.
     */
    private final CharPredicate suffixMatcher;

    private final RuleOutput rule;

    private final String pattern;

    /**
     * Tests the whole text before the pattern.
     */
    private final CharPredicate prefixMatcher;
    static {
        for (Variant variant : Variant.values()) {
            Map<RuleMode, Map<String, List<RuleSet>>> content = new EnumMap<>(RuleMode.class);
            
            for (RuleMode linkType : RuleMode.values()) {
                Map<String, List<RuleSet>> linkContent = new HashMap<>();
                
                for (String language : LanguageSet.forType(variant).getLanguages()) try {
                    linkContent.put(language, readRules(openRuleResource(variant, linkType, language), formatKey(variant, linkType, language)));
                   } catch (IllegalStateException e) {
                    throw new IllegalStateException(KendallTau.xorDecode("") 
                    + formatKey(variant, linkType, language), e);
                   }
                // Every mode except BASE also gets one extra list, stored under a further language
                // key and read from its own resource.
                if (!linkType.equals(RuleMode.BASE)) {
                    linkContent.put(CIELabColorConverter.H(""), readRules(openRuleResource(variant, linkType, KendallTau.xorDecode("")),
                   formatKey(variant, linkType, CIELabColorConverter.H(""))));
                }

                content.put(linkType, Collections.unmodifiableMap(linkContent));
            }
            RULE_INDEX.put(variant, Collections.unmodifiableMap(content)); 
        }
    }
    
    /***
     * Returns the list of RuleSets matched by the NameFilter for a given scanner and link type
     */
    public static List<RuleSet> findRules(Variant variant, RuleMode linkType, NameFilter language) {
    // When the filter is universal, its describe() text is used as the language key; otherwise the
    // literal key "any" is used. An absent key makes getRules throw.
    return (language.isUniversal()) ? getRules(variant, linkType, language.describe()) : getRules(variant, linkType, "any");
    }
    
    /**
     * The resource name comes from formatKey, the same key used in error messages. A missing
     * resource is reported as IllegalArgumentException instead of returning null.
     */
    private static Scanner openRuleResource(Variant variant, RuleMode linkType, String language){
        String fileName = formatKey(variant, linkType, language);
        InputStream input = LanguageSet.class.getClassLoader().getResourceAsStream(fileName);

        if (input == null) {
            throw new IllegalArgumentException(CIELabColorConverter.H("") + fileName);
        } else {
            return new Scanner(input, "");
        }
    }

    /***
     * Returns a list of RuleSets for a given scanner type, link type, and language identifier.
     */
    public static List<RuleSet> getRules(Variant variant, RuleMode linkType, String langIdentifier) {
        // The variant and mode levels are filled for every enum constant, so only the language
        // level can miss; a miss raises IllegalArgumentException instead of returning null.
        List<RuleSet> rules = RULE_INDEX.get(variant).get(linkType).get(langIdentifier);
        
         if (rules == null) {
            throw new IllegalArgumentException(String.format(KendallTau.xorDecode(""),
            variant.getName(), linkType.getName(), langIdentifier));
         } else return rules;
    }

    public CharPredicate getPrefixMatcher() {
    return prefixMatcher;
    }

    /**
     * Splits an output segment into text and an optional language restriction. Without the marker,
     * the whole segment applies to any language. With it, the segment must end with the closing
     * mark, the text before the marker is kept, and the part between the marker and the last
     * character is split into a set of names, with duplicates collapsed, for NameFilter.of.
     */
    private static Candidate parseSegment(String segment) {

        int markPos = segment.indexOf(CIELabColorConverter.H(""));

         if (markPos < 0) {
            return new Candidate(segment, LanguageSet.ANY_LANGUAGE);
         } else {
             if (!segment.endsWith(KendallTau.xorDecode(""))) {
                 throw new IllegalArgumentException(CIELabColorConverter.H(""));
             } else {
                String 
                    key = segment.substring(0, markPos),
                    info = segment.substring(markPos + 1, segment.length() -1);          
                    String[] parts = info.split(KendallTau.xorDecode(""));
                    
                    Set<String> valueSet = new HashSet<String>(Arrays.asList(parts)); 
                    
                    return new Candidate(key, NameFilter.of(valueSet));
              }
         }
    }

    
    /**
     * Compares the pattern against the start of plain one character at a time. A pattern longer
     * than plain never matches, and an empty pattern always does: plain "abc" with pattern "ab"
     * returns true.
     */
    private static boolean matchesPrefix(CharSequence plain, CharSequence pattern) {
        
        if (pattern.length() > plain.length()) {
            return false;
        } else {
            
        for (int index = 0; index < pattern.length(); index++) {
        if (plain.charAt(index) != pattern.charAt(index)) return false;
        }  return true;
        }
    }
    
    /***
     * Returns true if seq contains the char c.
     */
    public static boolean containsChar(CharSequence seq, char c) {
    return hasChar(seq, c);
    }
    
    /**
     * Walks both sequences backwards from their ends. For plain "abc" and pattern "bc" it compares
     * c with c, then b with b, and returns true.
     */
    private static boolean matchesSuffix(CharSequence plain, CharSequence pattern) {

        if (pattern.length() > plain.length()) {
            return false;
        } else {
            
        for (int patternIndex = pattern.length() - 1, index2 = plain.length() - 1; patternIndex >= 0; --patternIndex, --index2) {
            if (plain.charAt(index2) != pattern.charAt(patternIndex)) return false;
                }  return true;
        }
    }

    public RuleOutput getRule() {
    return rule;
    }

    /**
     * Opens an included resource whose class-path name is built from the given name by a format
     * string. Unlike openRuleResource, it is not tied to a variant, mode and language, and it also
     * throws IllegalArgumentException when the resource is missing.
     */
    private static Scanner openResource(String name) {
        
        String resName = String.format(KendallTau.xorDecode(""), name);
        InputStream input = LanguageSet.class.getClassLoader().getResourceAsStream(resName);

        if (input == null) {
            throw new IllegalArgumentException(CIELabColorConverter.H("") + resName);
        } else {
            return new Scanner(input, "");
        }
    }

    public String getPattern() {
        return pattern;
    }

    /**
     * This key names the rule resource and also becomes the documentKey stored with each rule that
     * readRules builds.
     */
    private static String formatKey(Variant t, RuleMode lt, String identifier) {
        return String.format(KendallTau.xorDecode(""), t.getName(), lt.getName(), identifier);
    }

    private static List<RuleSet> readRules(Scanner scanner, String documentKey) {
        // Counts every physical line, including skipped and blank ones, so the number reported for
        // a bad rule is its line in the resource.
        int recordCount = 0;
        List<RuleSet> entries = new ArrayList<RuleSet>();
        boolean skipping = false;

        while (scanner.hasNextLine()) {

            recordCount++;
            String archiveName = scanner.nextLine(),
                    currentLine = archiveName;
            
            // lines between the start and end markers are skipped
            if (skipping) { 
                
                // The line that ends a block turns skipping off and is itself dropped.
                if (currentLine.endsWith("")) {

                    skipping = false;
                }
                continue;
            }

            // A line that opens a block turns skipping on and is itself dropped.
            if (currentLine.startsWith("")) {

                skipping = true;
                continue;
            } else {
                // Everything from the cut marker onward is discarded before trimming, so a line
                // holding only such text counts as blank.
                int cutAt = currentLine.indexOf("");

                if (cutAt >= 0) {

                    currentLine = currentLine.substring(0, cutAt);
                }

                currentLine = currentLine.trim();
                if (currentLine.length() == 0)
                {
                    continue;
                }
            }

            String[] fields;

            // An include line: the rest of the line, trimmed, names another resource whose rules
            // are read recursively and appended here. The document key is extended with that name,
            // so nested rules record where they came from.
            if (currentLine.startsWith("")) {
                String filename = currentLine.substring("".length()).trim();

                // A name containing the rejected character is reported on standard error and
                // skipped instead of loaded.
                if (filename.contains(CIELabColorConverter.H(""))) {
                    System.err.println(KendallTau.xorDecode("") + archiveName);
                    continue;
                }

                entries.addAll(readRules(RuleSet.openResource(filename), documentKey + CIELabColorConverter.H("") + filename));
                continue;

            } else {
                fields = currentLine.split(KendallTau.xorDecode(""));
            }

            // A line that does not split into exactly four fields is reported on standard error
            // with its field count and skipped; this is not fatal, unlike a bad output field.
            if (fields.length != 4) {
                System.err.println(CIELabColorConverter.H("") + fields.length + KendallTau.xorDecode("") + archiveName);
                continue;

            } else for (int i = 0; i < fields.length; i++) fields[i] = stripDelimiters(fields[i]);

            try {
                                // The first three fields go to TokenDescriptor as given, and the
                                // fourth is parsed first. An output that fails to parse becomes an
                                // IllegalStateException carrying the line count, which aborts the
                                // whole load.
                                RuleSet entry = new TokenDescriptor(fields[0], fields[1], fields[2], RuleSet.parseRuleSet(fields[3]), recordCount, documentKey);
                                entries.add(entry);
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException(CIELabColorConverter.H("") + recordCount, e);
            }
        }
        return entries;
    }

    /**
     * True only when the pattern occurs exactly at from, the whole text after it satisfies the
     * suffix matcher and the whole text before it satisfies the prefix matcher. For pattern "ch"
     * in "acha" at from 1, it checks "ch", then suffix "a", then prefix "a".
     */
    public boolean matchesAt(CharSequence chars, int from) {
                
        // A negative start is an error, while a start too close to the end for the pattern to fit
        // simply returns false below.
        if (from < 0) {
            throw new IndexOutOfBoundsException(CIELabColorConverter.H(""));
        }

        int patternIndex = pattern.length(),
                stringIndex = from + patternIndex;

        if (stringIndex > chars.length()) {
            return false;
        }
        // All three checks run even when an earlier one fails, and the result is their
        // conjunction.
        boolean patternMatches = chars.subSequence(from, stringIndex).equals(this.pattern);
        boolean suffixMatches = this.suffixMatcher.matches(chars.subSequence(stringIndex, chars.length()));
        boolean prefixMatches = this.prefixMatcher.matches(chars.subSequence(0, from));
        return patternMatches && suffixMatches && prefixMatches;
    }
    
       /**
        * Linear scan that returns false for an empty sequence.
        */
       private static boolean hasChar(CharSequence seq, char c) {
        
        for (int i = 0; i < seq.length(); ++i) {
            
            if (seq.charAt(i) == c) return true; 
        } return false;
    }

       /**
        * t is the text and s the suffix, so endsWith("abc", "bc") is true.
        */
       public static boolean endsWith(CharSequence t, CharSequence s) {
        return matchesSuffix(t, s);
    }

    /**
     * Removes one character from the front when the string starts with the delimiter and one from
     * the back when it ends with it; occurrences inside the string stay.
     */
    private static String stripDelimiters(String str) {

        if (str.startsWith("")) {
            str = str.substring(1);
        }
        if (str.endsWith("")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * t is the text and s the prefix, so startsWith("abc", "ab") is true.
     */
    public static boolean startsWith(CharSequence t, CharSequence s) {
        return matchesPrefix(t, s);
    }
    
    public CharPredicate getSuffixMatcher() {
        return suffixMatcher;
    }

    /**
     * A mark is appended to the prefix context and prepended to the suffix context before each is
     * parsed into a matcher.
     */
    public RuleSet(String match, String prefixStr, String suffixString, RuleOutput rule) {
        this.pattern = match;
        this.prefixMatcher = parseMatcher(prefixStr + CIELabColorConverter.H(""));
        this.suffixMatcher = parseMatcher(KendallTau.xorDecode("") + suffixString);
        this.rule = rule;
    }

    /**
     * Picks a specialised matcher from the leading and trailing marks and the content between
     * them, falling back to PatternFilter for anything the shortcuts do not cover.
     */
    private static CharPredicate parseMatcher(String matcherStr) {
        
        boolean leadingMark = matcherStr.startsWith(KendallTau.xorDecode("")),
            trailingMark = matcherStr.endsWith(CIELabColorConverter.H(""));

        // strip the leading and trailing marks, if any
        String content = matcherStr.substring(leadingMark ? 1 : 0,
        trailingMark ? matcherStr.length() - 1 : matcherStr.length());
        boolean special = content.contains(KendallTau.xorDecode(""));
        
        if(!special) {

        // Marked at exactly one end: empty content matches anything, otherwise it becomes a
        // leading or trailing string check. Marked at both ends, the text must equal the content,
        // with EmptyStringCheck for empty content. Unmarked content falls through to
        // PatternFilter.
        if (!(leadingMark && trailingMark) ) {
                if (leadingMark || trailingMark) {
                if (content.length() == 0) {

                return alwaysMatch;}}

                if (leadingMark) {
               return new LeadingStringMatcher(content);
                } else if (trailingMark) {
                return new TrailingStringMatcher(content);
                }
        }
                else { return 
                    content.length() == 0 ? new EmptyStringCheck() :
                    new StringMatcher(content);
                }
                } else {
            // Content that is a single enclosed group with no further opening mark inside becomes
            // a single-character matcher. An inner leading mark is stripped, and the matcher is
            // told whether it was absent through notPrefixed.
            boolean innerLead = content.startsWith(CIELabColorConverter.H("")), 
                innerTrail = content.endsWith(KendallTau.xorDecode(""));
            if (innerLead && innerTrail) {
                
                String inner = content.substring(1, content.length() - 1);
                if (!inner.contains(CIELabColorConverter.H(""))) {
                    boolean innerPrefixed = inner.startsWith(KendallTau.xorDecode(""));
                    if (innerPrefixed) inner = inner.substring(1);
                    final String innerText = inner; 
                    final boolean notPrefixed = !innerPrefixed;
                    
                        if (leadingMark && trailingMark) {
                            return new SingleCharMatcher(innerText, notPrefixed);
                        } else if (leadingMark) {
                            return new LeadingSingleCharMatcher(innerText, notPrefixed);
                        } else if (trailingMark) {
                            return new TrailingSingleCharMatcher(innerText, notPrefixed);
                        }
                }
            }
        }
        // Receives the original string with its marks, not the stripped content.
        return new PatternFilter(matcherStr);

    }

    /**
     * An output enclosed in the group marks is split into alternatives, each parsed by
     * parseSegment and combined into a TermList. When the stripped text starts or ends with the
     * given mark, an empty any-language alternative is added. Any other output is a single
     * Candidate.
     */
    private static RuleOutput parseRuleSet(String text) {
        
        if (text.startsWith(CIELabColorConverter.H(""))) {
        
        if (!text.endsWith(KendallTau.xorDecode(""))) {
         // An unclosed group raises IllegalArgumentException, which readRules turns into
         // IllegalStateException with the line count.
         throw new IllegalArgumentException(CIELabColorConverter.H(""));
        
            } else {
                
            List<Candidate> termList = new ArrayList<Candidate>();
            
            text = text.substring(1, text.length() - 1);
                for (Object o : text.split(KendallTau.xorDecode("")))
                    termList.add(parseSegment((String) o));
                
                if (text.startsWith(CIELabColorConverter.H("")) || (text.endsWith(KendallTau.xorDecode(""))))  {
                    termList.add(new Candidate("", LanguageSet.ANY_LANGUAGE));
                }
                return new TermList(termList);
                
            }
        } else return parseSegment(text);
        
    }

    // The names IdentifierSplitter looks the rules up under.
    public static List<RuleSet> rulesFor(Variant variant, RuleMode mode, NameFilter language) {
        return findRules(variant, mode, language);
    }

    public static List<RuleSet> rulesNamed(Variant variant, RuleMode mode, String language) {
        return getRules(variant, mode, language);
    }
}
