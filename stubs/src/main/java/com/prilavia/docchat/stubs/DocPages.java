// Stand-in data for the documentation services (GitBook, the MCP search tool, the agent): a few small
// Markdown pages kept in stubs/ resources, split into sections and searched by word.
package com.prilavia.docchat.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class DocPages {
    private static final String[] PAGE_FILES = {"getting-started.md", "configuration.md", "conversations.md", "chat-modes.md"};
    private static final Set<String> STOP_WORDS = Set.of(
        "the", "and", "for", "how", "what", "does", "can", "with", "this", "that", "you", "are", "your",
        "from", "about", "into", "when", "which", "there", "have", "has", "not", "but", "its", "use",
        "was", "were", "will", "would", "should", "could", "why", "who", "all", "any", "our", "get", "set");

    static final class Section {
        final String title;
        final String body;

        Section(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    static final class Page {
        final String path;
        final String title;
        final List<Section> sections = new ArrayList<>();

        Page(String path, String title) {
            this.path = path;
            this.title = title;
        }
    }

    static final class Hit {
        final Page page;
        final List<Section> sections = new ArrayList<>();
        int score;

        Hit(Page page) {
            this.page = page;
        }
    }

    private static final List<Page> PAGES = load();

    private DocPages() {
    }

    static int pageCount() {
        return PAGES.size();
    }

    /**
     * The pages whose sections hold any of the query's words, best first; within a page the matching
     * sections keep their order.
     */
    static List<Hit> search(String query) {
        List<String> terms = terms(query);
        List<Hit> hits = new ArrayList<>();
        if (terms.isEmpty()) {
            return hits;
        }
        for (Page page : PAGES) {
            Hit hit = new Hit(page);
            for (Section section : page.sections) {
                String title = (page.title + " " + section.title).toLowerCase(Locale.ROOT);
                String body = section.body.toLowerCase(Locale.ROOT);
                int score = 0;
                for (String term : terms) {
                    score += (title.contains(term) ? 2 : 0) + (body.contains(term) ? 1 : 0);
                }
                if (score > 0) {
                    hit.sections.add(section);
                    hit.score += score;
                }
            }
            if (!hit.sections.isEmpty()) {
                hits.add(hit);
            }
        }
        hits.sort(Comparator.comparingInt((Hit h) -> h.score).reversed());
        return hits;
    }

    /**
     * The query's words without stop words, each cut to a six-letter stem so that "configure" finds
     * "configuration".
     */
    static List<String> terms(String text) {
        Set<String> terms = new LinkedHashSet<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^a-z0-9]+")) {
            if (word.length() >= 3 && !STOP_WORDS.contains(word)) {
                terms.add(word.length() > 6 ? word.substring(0, 6) : word);
            }
        }
        return new ArrayList<>(terms);
    }

    /**
     * The line of a search result or context that holds most of the question's words (the first
     * among equals), leaving out headings and "Path:" lines; null when there is none.
     */
    /**
     * The page titles ("### " lines) of documentation context as GitBookClient formats it.
     */
    static List<String> titles(String context) {
        List<String> titles = new ArrayList<>();
        for (String line : context.split("\n")) {
            if (line.startsWith("### ")) {
                titles.add(line.substring(4).trim());
            }
        }
        return titles;
    }

    static String mostRelevantLine(String text, String question) {
        List<String> terms = terms(question);
        String best = null;
        int bestScore = -1;
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith("Path: ")) {
                continue;
            }
            String lower = line.toLowerCase(Locale.ROOT);
            int score = 0;
            for (String term : terms) {
                score += lower.contains(term) ? 1 : 0;
            }
            if (score > bestScore) {
                best = line;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * The first sentence of a text, for short answers.
     */
    static String firstSentence(String text) {
        int end = text.indexOf(". ");
        return end < 0 ? text : text.substring(0, end + 1);
    }

    private static List<Page> load() {
        List<Page> pages = new ArrayList<>();
        for (String file : PAGE_FILES) {
            try (InputStream in = DocPages.class.getResourceAsStream("docs/" + file)) {
                if (in == null) {
                    throw new IllegalStateException("missing page docs/" + file);
                }
                pages.add(parse(file.substring(0, file.length() - 3), new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return pages;
    }

    /**
     * "<!--" lines are skipped, "# " gives the page title, each "## " opens a section; text before the first one is an
     * untitled section. Lines of a paragraph are joined with spaces.
     */
    private static Page parse(String path, String markdown) {
        Page page = null;
        String sectionTitle = "";
        StringBuilder body = new StringBuilder();
        for (String line : markdown.split("\n")) {
            if (line.startsWith("<!--")) {
                continue;
            }
            if (line.startsWith("# ") && page == null) {
                page = new Page(path, line.substring(2).trim());
            } else if (line.startsWith("## ")) {
                addSection(page, sectionTitle, body);
                sectionTitle = line.substring(3).trim();
                body.setLength(0);
            } else if (line.isBlank()) {
                if (body.length() > 0 && !body.toString().endsWith("\n\n")) {
                    body.append("\n\n");
                }
            } else {
                if (body.length() > 0 && !body.toString().endsWith("\n\n")) {
                    body.append(' ');
                }
                body.append(line.trim());
            }
        }
        addSection(page, sectionTitle, body);
        return page;
    }

    private static void addSection(Page page, String title, StringBuilder body) {
        String text = body.toString().trim();
        if (page != null && !text.isEmpty()) {
            page.sections.add(new Section(title, text));
        }
    }
}
