/* Backend stand-in (test code, never in the app): the route table, keyed "VERB path" as the app's URLs name it after /api/app/. */
package com.elrivio.tederen.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Routes are registered as {@code "VERB path"}, where path is what follows {@code /api/app/} in the app's URLs
 * (e.g. {@code "GET user/detail"}); a segment written {@code {name}} takes any value and is read with
 * {@link Req#pathInt(String)} / {@link Req#path(String)}. Paths match case-insensitively. A literal route wins over
 * a pattern; among patterns the one with more literal segments wins.
 */
public class Router {

    static final class Route {
        final String verb;
        final String[] segments;
        final boolean open;
        final Handler handler;
        final int literals;

        Route(String verb, String path, boolean open, Handler handler) {
            this.verb = verb;
            this.segments = path.split("/");
            this.open = open;
            this.handler = handler;
            int n = 0;
            for (String s : segments) {
                if (!s.startsWith("{")) {
                    n++;
                }
            }
            this.literals = n;
        }
    }

    static final class Match {
        final Route route;
        final Map<String, String> vars;

        Match(Route route, Map<String, String> vars) {
            this.route = route;
            this.vars = vars;
        }
    }

    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final List<Route> patterns = new ArrayList<>();

    /** A route that needs the Authorization header of a signed-in user. */
    public void add(String verb, String path, Handler handler) {
        put(verb, path, false, handler);
    }

    /** A route that anyone may call (sign-in, files). */
    public void open(String verb, String path, Handler handler) {
        put(verb, path, true, handler);
    }

    private void put(String verb, String path, boolean open, Handler handler) {
        String v = verb.toUpperCase(Locale.ROOT);
        String p = path.toLowerCase(Locale.ROOT);
        Route route = new Route(v, p, open, handler);
        if (p.contains("{")) {
            patterns.add(route);
        } else if (exact.put(v + " " + p, route) != null) {
            throw new IllegalStateException("route registered twice: " + v + " " + p);
        }
    }

    /** The route for this verb and path (path as it follows /api/app/), or null. */
    Match find(String verb, String path) {
        String v = verb.toUpperCase(Locale.ROOT);
        String p = path.toLowerCase(Locale.ROOT);
        Route r = exact.get(v + " " + p);
        if (r != null) {
            return new Match(r, new LinkedHashMap<String, String>());
        }
        String[] given = path.split("/");
        Match best = null;
        for (Route route : patterns) {
            if (!route.verb.equals(v) || route.segments.length != given.length) {
                continue;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < given.length && ok; i++) {
                String s = route.segments[i];
                if (s.startsWith("{")) {
                    vars.put(s.substring(1, s.length() - 1), given[i]);
                } else {
                    ok = s.equals(given[i].toLowerCase(Locale.ROOT));
                }
            }
            if (ok && (best == null || route.literals > best.route.literals)) {
                best = new Match(route, vars);
            }
        }
        return best;
    }

    /** True when some other verb has this path (answers 405 rather than 404). */
    boolean hasPath(String path) {
        for (String verb : new String[]{"GET", "POST", "PUT", "DELETE"}) {
            if (find(verb, path) != null) {
                return true;
            }
        }
        return false;
    }
}
