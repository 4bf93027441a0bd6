/*
 * parseConfig stores each line's arguments under its lowercased option name in file order, and
 * convertProfile reads that map, so calling it before any parse gives a profile without
 * connections.
 */
package app.vpn.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the OpenVPN client core's profile parser (ics-openvpn's ConfigParser). It reads an
 * .ovpn profile line by line: each option with its arguments, comments (# and ;) skipped, inline
 * blocks such as &lt;ca&gt;...&lt;/ca&gt; kept whole. convertProfile turns the servers into the
 * profile's connections: "remote host [port] [proto]", with "port" and "proto" as the defaults
 * (1194, udp).
 */
public class ConfigParser {
    public static final String CONVERTED_PROFILE = "converted Profile";

    private final Map<String, List<List<String>>> options = new HashMap<>();

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            List<String> args = new ArrayList<>();
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1);
                StringBuilder content = new StringBuilder();
                String inner;
                while ((inner = lines.readLine()) != null && !inner.trim().equals("</" + tag + ">")) {
                    content.append(inner).append('\n');
                }
                if (inner == null) {
                    throw new ConfigParseError("No endtag </" + tag + "> for starttag <" + tag + "> found");
                }
                args.add(tag);
                args.add(content.toString());
            } else {
                // Words are split at whitespace alone, while the library's parser also honours
                // quotes and backslash escapes, so a quoted argument with spaces parses
                // differently here.
                for (String word : line.split("\\s+")) {
                    args.add(word);
                }
            }
            String name = args.get(0).toLowerCase(Locale.ROOT);
            if (!options.containsKey(name)) {
                options.put(name, new ArrayList<List<String>>());
            }
            options.get(name).add(args);
        }
    }

    public OpenVpnProfile convertProfile() throws ConfigParseError, IOException {
        OpenVpnProfile profile = new OpenVpnProfile(CONVERTED_PROFILE);
        boolean useUdp = isUdp(lastArgument("proto", "udp"));
        String port = lastArgument("port", "1194");
        List<List<String>> remotes = options.get("remote");
        if (remotes != null) {
            Connection[] connections = new Connection[remotes.size()];
            for (int i = 0; i < remotes.size(); i++) {
                List<String> remote = remotes.get(i);
                if (remote.size() < 2 || remote.size() > 4) {
                    throw new ConfigParseError("remote takes a host, an optional port and an optional protocol");
                }
                Connection connection = new Connection();
                connection.serverName = remote.get(1);
                connection.serverPort = remote.size() > 2 ? remote.get(2) : port;
                connection.useUdp = remote.size() > 3 ? isUdp(remote.get(3)) : useUdp;
                connections[i] = connection;
            }
            profile.connections = connections;
        }
        return profile;
    }

    private String lastArgument(String option, String defaultValue) {
        List<List<String>> values = options.get(option);
        if (values == null || values.get(values.size() - 1).size() < 2) {
            return defaultValue;
        }
        return values.get(values.size() - 1).get(1);
    }

    private static boolean isUdp(String proto) {
        return proto.toLowerCase(Locale.ROOT).startsWith("udp");
    }
}
