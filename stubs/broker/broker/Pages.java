package broker;

import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Part of the broker stand-in: the web-page hosts (H5 app pages, TRS pages, open-account pages,
 * news and notice pages), which it answers with a plain page naming what was asked for (on the
 * open-account pages, the application form), the pictures its data names (one solid colour each),
 * the release's package and the files uploaded to it.
 */
final class Pages {
    private Pages() {
    }

    /** The open-account application, sent with the user's token from the page address. */
    private static final String OPEN_FORM = "<form id=\"f\">Name <input name=\"name\"> ID <select name=\"idType\">"
            + "<option value=\"1\">ID card</option><option value=\"2\">Passport</option></select> <input name=\"idNo\">"
            + " <button>Submit</button></form><p id=\"s\"></p><script>f.onsubmit = function (e) { e.preventDefault();"
            + " fetch('/uzen/api/open/account/submit', {method: 'POST', body: new URLSearchParams(new FormData(f)), headers: {Authorization:"
            + " 'Bearer ' + new URLSearchParams(location.hash.split('?')[1]).get('token')}}).then(r => r.json()).then(j => s.textContent = j.msg) }</script>";

    /** Answers a GET that no endpoint takes; false for API paths, which get a 404 envelope. */
    static boolean serve(HttpExchange ex, BrokerServer srv, String path) throws IOException {
        if (path.matches(".*\\.v\\d/.*|/prod/api/.*|/uzen/api/.*|/api/.*|/ping")) {
            return false;
        }
        if (path.startsWith("/uploads/")) {
            int i = Integer.parseInt(path.substring(9));
            BrokerServer.send(ex, 200, "application/octet-stream", srv.uploads.get(i));
        } else if (path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 9; y++) {
                    img.setRGB(x, y, c.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            BrokerServer.send(ex, 200, "image/png", out.toByteArray());
        } else if (path.endsWith(".apk")) {
            // A placeholder package: a zip archive, as an APK is, holding the path it was asked for.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("release.txt"));
                zip.write(path.getBytes(StandardCharsets.UTF_8));
            }
            BrokerServer.send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
        } else {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body>"
                    + "<h3>Broker stand-in page</h3><p>" + path + "<span id=\"h\"></span></p>"
                    + "<script>document.getElementById('h').textContent = location.hash + location.search</script>"
                    + (path.startsWith("/open_wap/") ? OPEN_FORM : "") + "</body></html>";
            BrokerServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return true;
    }
}
