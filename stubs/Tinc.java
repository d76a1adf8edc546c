/*
 * Stand-in for the VPN's own programs, the tinc command-line tool and the tincd daemon, which the
 * app starts from its program folder. It does their file work for real on this machine but moves
 * no VPN traffic:
 *   tinc -c DIR init NAME       new configuration with an Ed25519 key pair
 *   tinc -c DIR add VAR VALUE   adds a line to this node's host file (Subnet, Address, Port) or tinc.conf
 *   tinc -c DIR invite NODE     serves one invitation over HTTP on 127.0.0.1 and prints its URL
 *   tinc -c DIR join URL        fetches the invitation and makes the configuration from it
 *   tincd -c DIR -D [-o X=Y]    checks the configuration, writes the pid file and answers the control
 *                               requests (node, edge and subnet dumps) from the network's host files
 */
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Tinc {
    static File dir;

    public static void main(String[] args) throws Exception {
        List<String> rest = new ArrayList<>();
        // Options are read from index 1 on. -D is dropped and has no effect: this stub always
        // stays in the foreground, whereas tincd run without -D detaches into the background.
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("-c")) dir = new File(args[++i]);
            else if (args[i].equals("-o")) i++; // the stand-in has no VPN device to set up
            else if (!args[i].equals("-D")) rest.add(args[i]);
        }
        try {
            if (dir == null) throw new IOException("No configuration directory given (-c)");
            if (args[0].equals("tincd")) daemon();
            else if (rest.size() == 2 && rest.get(0).equals("init")) init(rest.get(1));
            else if (rest.size() == 3 && rest.get(0).equals("add")) add(rest.get(1), rest.get(2));
            else if (rest.size() == 2 && rest.get(0).equals("invite")) invite(rest.get(1));
            else if (rest.size() == 2 && rest.get(0).equals("join")) join(rest.get(1));
            else throw new IOException("Unknown command: " + String.join(" ", rest));
        } catch (IOException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    static void init(String name) throws Exception {
        checkName(name);
        if (new File(dir, "tinc.conf").exists()) throw new IOException("Configuration file " + new File(dir, "tinc.conf") + " already exists!");
        writeNode(name, "Name = " + name + "\n", "");
    }

    static void add(String variable, String value) throws Exception {
        // Only Subnet, Address and Port go to the host file here; any other name, known or not, is
        // appended to tinc.conf. The tinc tool instead sorts each variable by its own table of
        // known variables.
        boolean hostVariable = List.of("subnet", "address", "port").contains(variable.toLowerCase());
        if (variable.equalsIgnoreCase("subnet") && !value.matches("[0-9a-fA-F.:]+(/[0-9]{1,3})?(#[0-9]+)?"))
            throw new IOException("Malformed subnet definition " + value);
        File file = hostVariable ? new File(dir, "hosts/" + name()) : new File(dir, "tinc.conf");
        Files.writeString(file.toPath(), read(file) + variable + " = " + value + "\n");
    }

    /**
     * The tinc tool leaves invitations to the running tincd, which serves them over the tinc
     * protocol. This stub serves one itself over plain HTTP on a random loopback port, prints the
     * URL, and stops after one fetch or five minutes.
     */
    static void invite(String node) throws Exception {
        checkName(node);
        String self = name();
        String invitation = "Name = " + node + "\nConnectTo = " + self + "\n#\n" + read(new File(dir, "hosts/" + self));
        String key = HexFormat.of().formatHex(new SecureRandom().generateSeed(16));
        CountDownLatch fetched = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/" + key, exchange -> {
            byte[] body = invitation.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            fetched.countDown();
        });
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/" + key);
        System.out.flush();
        fetched.await(5, TimeUnit.MINUTES);
        server.stop(0);
    }

    static void join(String url) throws Exception {
        String invitation;
        try (var in = URI.create(url).toURL().openStream()) {
            invitation = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException("Could not fetch the invitation from " + url + ": " + e);
        }
        int split = invitation.indexOf("\n#\n");
        if (split < 0) throw new IOException("No valid invitation at " + url);
        String conf = invitation.substring(0, split + 1);
        String name = value(conf, "Name"), inviter = value(conf, "ConnectTo");
        if (name == null || inviter == null) throw new IOException("No valid invitation at " + url);
        checkName(name);
        if (new File(dir, "tinc.conf").exists()) throw new IOException("Configuration file " + new File(dir, "tinc.conf") + " already exists!");
        writeNode(name, conf, "");
        Files.writeString(new File(dir, "hosts/" + inviter).toPath(), invitation.substring(split + 3));
    }

    static void daemon() throws Exception {
        String name = name();
        File host = new File(dir, "hosts/" + name);
        if (!host.exists()) throw new IOException("Cannot open host configuration file " + host);
        File key = new File(dir, "ed25519_key.priv");
        if (!key.exists()) throw new IOException("No Ed25519 private key available, cannot start tinc daemon");
        try {
            String pem = read(key).replaceAll("-----[A-Z0-9 ]+-----|\\s", "");
            KeyFactory.getInstance("Ed25519").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        } catch (Exception e) {
            throw new IOException("Could not read the Ed25519 private key from " + key + ": " + e.getMessage());
        }
        long started = System.currentTimeMillis() / 1000;
        String cookie = HexFormat.of().formatHex(new SecureRandom().generateSeed(32));
        long pid = ProcessHandle.current().pid();
        ServerSocket control = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        File pidFile = new File(dir, "pid");
        Runtime.getRuntime().addShutdownHook(new Thread(pidFile::delete));
        Files.writeString(pidFile.toPath(), pid + " " + cookie + " 127.0.0.1 port " + control.getLocalPort() + "\n");
        System.out.println("Ready");
        while (true) {
            Socket socket = control.accept();
            new Thread(() -> {
                try (socket) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
                    if (!("0 ^" + cookie + " 0").equals(in.readLine())) return;
                    out.println("0 " + name + " 17.7");
                    out.println("4 0 " + pid);
                    for (String request; (request = in.readLine()) != null; ) {
                        if (request.equals("18 3")) dumpNodes(out, name, started);
                        else if (request.equals("18 4")) dumpEdges(out, name);
                        else if (request.equals("18 5")) dumpSubnets(out);
                        out.println(request);
                    }
                } catch (IOException ignored) {
                }
            }).start();
        }
    }

    static void dumpNodes(PrintWriter out, String self, long started) throws IOException {
        for (String node : hosts()) {
            String host = read(new File(dir, "hosts/" + node));
            String port = orElse(value(host, "Port"), "655");
            byte[] id = new byte[6];
            try {
                System.arraycopy(MessageDigest.getInstance("SHA-512").digest(node.getBytes(StandardCharsets.UTF_8)), 0, id, 0, 6);
            } catch (Exception e) {
                throw new IOException(e);
            }
            boolean myself = node.equals(self);
            // status: validkey and reachable for this node; options: protocol 17.7, PMTU discovery, clamp MSS
            out.println("18 3 " + node + " " + HexFormat.of().formatHex(id) + " "
                    + (myself ? "MYSELF" : orElse(value(host, "Address"), "unknown")) + " port " + port
                    + " 0 0 0 0 " + (myself ? "700000c 12 " + node + " " + node : "0 0 - -")
                    + " 0 " + (myself ? 1518 : 0) + " 0 1518 " + (myself ? started : 0) + " 0 0 0 0 0");
        }
    }

    /**
     * One edge is written per ConnectTo line, whether or not a connection is up, and with no
     * reverse edge. tincd instead dumps the edges of its current graph, which only holds links
     * that are actually connected.
     */
    static void dumpEdges(PrintWriter out, String self) throws IOException {
        for (String line : read(new File(dir, "tinc.conf")).split("\n")) {
            if (!key(line).equalsIgnoreCase("ConnectTo")) continue;
            String to = line.substring(line.indexOf('=') + 1).trim();
            String host = read(new File(dir, "hosts/" + to));
            out.println("18 4 " + self + " " + to + " " + orElse(value(host, "Address"), "unknown") + " port "
                    + orElse(value(host, "Port"), "655") + " unspec port unspec 700000c 0");
        }
    }

    static void dumpSubnets(PrintWriter out) throws IOException {
        for (String node : hosts())
            for (String line : read(new File(dir, "hosts/" + node)).split("\n"))
                if (key(line).equalsIgnoreCase("Subnet")) out.println("18 5 " + line.substring(line.indexOf('=') + 1).trim() + " " + node);
    }

    /** tinc.conf, a new key pair, and this node's host file with the public key. */
    static void writeNode(String name, String conf, String host) throws Exception {
        new File(dir, "hosts").mkdirs();
        KeyPair pair = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
        Files.writeString(new File(dir, "tinc.conf").toPath(), conf);
        Files.writeString(new File(dir, "ed25519_key.priv").toPath(), "-----BEGIN ED25519 PRIVATE KEY-----\n"
                + Base64.getMimeEncoder().encodeToString(pair.getPrivate().getEncoded()) + "\n-----END ED25519 PRIVATE KEY-----\n");
        Files.writeString(new File(dir, "hosts/" + name).toPath(),
                host + "Ed25519PublicKey = " + Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()) + "\n");
    }

    static void checkName(String name) throws IOException {
        if (!name.matches("[A-Za-z0-9_]+")) throw new IOException("Invalid Name: " + name);
    }

    static String name() throws IOException {
        String name = value(read(new File(dir, "tinc.conf")), "Name");
        if (name == null) throw new IOException("Name for tinc daemon required!");
        return name;
    }

    static List<String> hosts() {
        String[] names = new File(dir, "hosts").list();
        List<String> list = names == null ? new ArrayList<>() : new ArrayList<>(List.of(names));
        list.sort(null);
        return list;
    }

    static String read(File file) throws IOException {
        if (!file.exists()) throw new IOException("Cannot open " + file);
        return Files.readString(file.toPath());
    }

    static String key(String line) {
        return line.contains("=") ? line.substring(0, line.indexOf('=')).trim() : "";
    }

    static String value(String text, String key) {
        for (String line : text.split("\n"))
            if (key(line).equalsIgnoreCase(key)) return line.substring(line.indexOf('=') + 1).trim();
        return null;
    }

    static String orElse(String value, String fallback) {
        return value == null ? fallback : value;
    }
}
