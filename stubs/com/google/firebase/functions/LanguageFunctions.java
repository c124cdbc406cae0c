// Stand-in for Cloud Functions for Firebase (not served here): the app's backend for language detection and translation.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * There is no translation service here: a language is told from the text's script, or for Latin script from its
 * common words ("und" when nothing decides), and a "translation" is the text marked with the target language,
 * "[nl] text"; text already in the target language stays as it is.
 */
final class LanguageFunctions {

    /** A few of the most frequent short words of each language; a tie between languages leaves the text undecided. */
    private static final Map<String, Set<String>> COMMON_WORDS = new LinkedHashMap<>();

    static {
        words("en", "the", "and", "is", "are", "you", "this", "that", "with", "what", "have", "not", "it", "i", "my", "to");
        words("nl", "de", "het", "een", "en", "is", "niet", "ik", "je", "jij", "wat", "met", "zijn", "dat", "ook", "heb", "voor");
        words("de", "der", "die", "das", "und", "ist", "nicht", "ich", "du", "mit", "ein", "eine", "auch", "bin", "wir", "für");
        words("fr", "le", "la", "les", "et", "est", "je", "tu", "pas", "avec", "une", "des", "c'est", "mais", "pour", "vous");
        words("es", "el", "la", "los", "las", "y", "es", "que", "no", "con", "una", "por", "para", "yo", "pero", "muy");
        words("it", "il", "lo", "la", "e", "è", "che", "non", "con", "una", "per", "sono", "io", "ma", "anche", "molto");
        words("pt", "o", "os", "as", "e", "é", "que", "não", "com", "uma", "para", "eu", "mas", "muito", "você", "está");
    }

    private LanguageFunctions() {
    }

    private static void words(String language, String... words) {
        COMMON_WORDS.put(language, new HashSet<>(Arrays.asList(words)));
    }

    static void register(Map<String, Callable> handlers) {
        handlers.put("detectLanguage", LanguageFunctions::detectLanguage);
        handlers.put("translateMessages", LanguageFunctions::translateMessages);
    }

    /** {messages: [text]} -> [language code], one for each text, in order. */
    private static Object detectLanguage(Object data, String uid) {
        List<String> languages = new ArrayList<>();
        for (Object text : Db.list(Db.map(data).get("messages"))) {
            languages.add(detect(Db.str(text)));
        }
        return languages;
    }

    /**
     * {messages: [{message, roomId}], destinationLanguage} -> [{translatedText, detectedSourceLanguage}], in order.
     */
    private static Object translateMessages(Object data, String uid) throws FirebaseException {
        String target = Db.required(data, "destinationLanguage").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> results = new ArrayList<>();
        for (Object message : Db.list(Db.map(data).get("messages"))) {
            String text = Db.str(Db.map(message).get("message"));
            String source = detect(text);
            String translated = text == null || source.equals(target) ? text : "[" + target + "] " + text;
            results.add(Db.of("translatedText", translated, "detectedSourceLanguage", source));
        }
        return results;
    }

    static String detect(String text) {
        if (Db.blank(text)) {
            return "und";
        }
        int latin = 0;
        boolean kana = false;
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            Character.UnicodeScript script = Character.UnicodeScript.of(c);
            switch (script) {
                case CYRILLIC: return "ru";
                case GREEK: return "el";
                case ARABIC: return "ar";
                case HEBREW: return "he";
                case HANGUL: return "ko";
                case THAI: return "th";
                case DEVANAGARI: return "hi";
                case HIRAGANA:
                case KATAKANA:
                    kana = true;
                    break;
                case HAN:
                    break;
                case LATIN:
                    latin++;
                    break;
                default:
                    break;
            }
        }
        if (kana) {
            return "ja";
        }
        if (latin == 0) {
            return text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "zh" : "und";
        }
        String best = "und";
        int bestHits = 0;
        boolean tie = false;
        String[] tokens = text.toLowerCase(Locale.ROOT).split("[^\\p{L}']+");
        for (Map.Entry<String, Set<String>> language : COMMON_WORDS.entrySet()) {
            int hits = 0;
            for (String token : tokens) {
                if (language.getValue().contains(token)) {
                    hits++;
                }
            }
            if (hits > bestHits) {
                best = language.getKey();
                bestHits = hits;
                tie = false;
            } else if (hits == bestHits && hits > 0) {
                tie = true;
            }
        }
        return tie ? "und" : best;
    }
}
