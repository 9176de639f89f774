// Replacement for the update server (http://dl.updates.example/updater/): lists and serves the files of a folder.
package host.updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Serves /updater/updater.php, built at each request from the folder (layout in README), and /updater/&lt;name&gt;:
 * that file from the folder, mods/ or Flan/. The mod reaches it as its HTTP proxy: the request's host is ignored.
 */
public final class UpdateServer
{
    private static final Pattern MOD_ID = Pattern.compile("\"modid\"\\s*:\\s*\"([^\"]*)\"");

    /** Arguments: the port (0 for any free one) and the folder. */
    public static void main(String[] args) throws IOException
    {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Update server on 127.0.0.1:" + server.getAddress().getPort() + " serving " + new File(args[1]).getAbsolutePath());
    }

    public static HttpServer start(int port, File folder) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, folder));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, File folder) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.equals("/updater/updater.php"))
            body = listing(folder).getBytes(StandardCharsets.UTF_8);
        else if (path.matches("/updater/[^/\\\\]+"))
            for (File dir : new File[] {folder, new File(folder, "mods"), new File(folder, "Flan")})
            {
                File file = new File(dir, path.substring(9));
                if (body == null && file.isFile())
                    body = Files.readAllBytes(file.toPath());
            }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null)
            exchange.getResponseBody().write(body);
        exchange.close();
    }

    static String listing(File folder) throws IOException
    {
        StringBuilder out = new StringBuilder();
        String required = null, latest = null, news = null;
        for (String line : Files.readAllLines(new File(folder, "updater.txt").toPath(), StandardCharsets.UTF_8))
        {
            if (line.startsWith("required "))
                required = line.substring(9).trim();
            else if (line.startsWith("latest "))
                latest = line.substring(7).trim();
            else if (line.startsWith("news "))
                news = line.substring(5);
            else if (!line.trim().isEmpty())
                out.append("<!--").append(line.trim()).append("-->\n");
        }
        for (String version : new String[] {required, latest})
            out.append("-\n").append(version).append('\n').append(sha1(new File(folder, "Minecraft_Breakdown_Client-" + version + ".jar"))).append('\n');
        out.append("-\n");
        for (File file : files(new File(folder, "mods")))
            out.append("mods/").append(modId(file)).append('/').append(file.getName()).append(':').append(sha1(file)).append('\n');
        for (File file : files(new File(folder, "Flan")))
            out.append("Flan/").append(file.getName()).append(':').append(sha1(file)).append('\n');
        if (news != null)
            out.append("-\n").append(news).append('\n');
        return out.toString();
    }

    private static File[] files(File dir)
    {
        File[] files = dir.listFiles(File::isFile);
        return files == null ? new File[0] : files;
    }

    private static String modId(File jar) throws IOException
    {
        try (ZipFile zip = new ZipFile(jar))
        {
            ZipEntry info = zip.getEntry("mcmod.info");
            if (info == null)
                throw new IOException(jar.getName() + " holds no mcmod.info");
            try (InputStream in = zip.getInputStream(info); Scanner scanner = new Scanner(in, "UTF-8"))
            {
                Matcher m = MOD_ID.matcher(scanner.useDelimiter("\\A").next());
                if (!m.find())
                    throw new IOException(jar.getName() + " names no modid");
                return m.group(1);
            }
        }
    }

    private static String sha1(File file) throws IOException
    {
        try
        {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(file.toPath())))
                hex.append(String.format("%02x", b));
            return hex.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
