// Stand-in B2B server: the PDFs it links to (claim form, tyre bar codes, pack lists, help
// documents), written with PDFBox from the stored claims, shipments and data files.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class Pdfs {

    static class Doc {
        final PDDocument doc = new PDDocument();
        PDPageContentStream cs;
        float y;

        Doc(String title) throws IOException {
            doc.getDocumentInformation().setTitle(title);
            page();
            line(title, 16, true);
            y -= 6;
        }

        void page() throws IOException {
            if (cs != null)
                cs.close();
            PDPage p = new PDPage(PDRectangle.LETTER);
            doc.addPage(p);
            cs = new PDPageContentStream(doc, p);
            y = 740;
        }

        Doc line(String text, int size, boolean bold) throws IOException {
            if (y < 60)
                page();
            cs.beginText();
            cs.setFont(bold ? PDType1Font.HELVETICA_BOLD : PDType1Font.HELVETICA, size);
            cs.newLineAtOffset(50, y);
            cs.showText(text.replaceAll("[^\\x20-\\x7e]", "?"));
            cs.endText();
            y -= size + 5;
            return this;
        }

        Doc line(String text) throws IOException {
            return line(text, 10, false);
        }

        Doc barcode(String content) throws IOException {
            if (y < 130)
                page();
            BitMatrix m = new Code128Writer().encode(content, BarcodeFormat.CODE_128, 0, 0);
            for (int x = 0; x < m.getWidth(); x++)
                if (m.get(x, 0))
                    cs.addRect(50 + x * 1.5f, y - 50, 1.5f, 50);
            cs.fill();
            y -= 62;
            return line(content, 10, false);
        }

        byte[] bytes() throws IOException {
            cs.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            doc.close();
            return out.toByteArray();
        }
    }

    static String s(JsonElement o, String k) {
        return B2BServer.s(o, k);
    }

    // Answers the PDF for a path, or null when there is none.
    static byte[] get(String path) throws IOException {
        if (path.equals("/training/ClaimType.pdf"))
            return claimTypeHelp();
        if (path.equals("/training/HowToSubmitPhoto.pdf")) {
            Doc d = new Doc("How to submit photos");
            for (JsonElement e : B2BServer.settings.getAsJsonArray("howSubmitPhoto"))
                d.line(e.getAsString());
            return d.bytes();
        }
        if (!path.startsWith("/b2bAPI/pdf/") || !path.endsWith(".pdf") || path.lastIndexOf('-') < 0)
            return null;
        String name = path.substring("/b2bAPI/pdf/".length(), path.length() - 4);
        String id = name.substring(0, name.lastIndexOf('-')), kind = name.substring(name.lastIndexOf('-') + 1);
        JsonObject c = Claims.claims.get(id), sh = Claims.shipments.get(id);
        if (c != null && kind.equals("claimform"))
            return claimForm(c);
        if (c != null && kind.equals("barcode"))
            return labels("Tyre bar codes - claim " + id, single(c));
        if (c != null && kind.equals("packlist"))
            return packList("Pack list - claim " + id, id, single(c), null);
        if (sh != null && kind.equals("barcode"))
            return labels("Tyre bar codes - shipment " + id, claimsOf(sh));
        if (sh != null && kind.equals("packlist"))
            return packList("Pack list - shipment " + id, id, claimsOf(sh), sh);
        return null;
    }

    static List<JsonObject> single(JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        l.add(c);
        return l;
    }

    static List<JsonObject> claimsOf(JsonObject sh) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement k : sh.getAsJsonArray("claimDetail"))
            if (Claims.claims.containsKey(s(k, "claimNumber")))
                l.add(Claims.claims.get(s(k, "claimNumber")));
        return l;
    }

    static String shipTo(JsonObject c) {
        return s(c, "dlrST") + " " + s(c, "dlrSTName") + ", " + s(c, "dlrSTStreet1") + ", " + s(c, "dlrSTCity") + ", " + s(c, "dlrSTState") + " " + s(c, "dlrSTZipCode");
    }

    static String typeName(String code) {
        JsonObject t = Claims.find(B2BServer.claimTypes, "claimType", code);
        return t == null ? code : s(t, "claimTypeName");
    }

    static byte[] claimForm(JsonObject c) throws IOException {
        Doc d = new Doc("Warranty claim " + s(c, "claimNumber"));
        d.line("Status: " + Claims.status(c)[1] + "    Claim date: " + s(c, "claimDate") + "    Purchase date: " + s(c, "purchaseDate"));
        d.line("Dealer ship-to: " + shipTo(c));
        if (!s(c, "assocDlrNumber").isEmpty())
            d.line("Associate dealer: " + s(c, "assocDlrNumber"));
        d.line("Consumer: " + s(c, "ownerFirstName") + " " + s(c, "ownerLastName") + ", " + s(c, "ownerAddress") + ", " + s(c, "ownerCity") + " "
                + s(c, "ownerStateCode") + " " + s(c, "ownerZipCode") + ", " + s(c, "ownerHomePhone") + " " + s(c, "ownerEmail"));
        d.line("Vehicle: " + s(c, "vehicleYear") + " " + s(c, "vehicleMake") + " " + s(c, "vehicleModel") + "  VIN " + s(c, "vinNumber")
                + "  Equipment: " + s(c, "equipmentType") + " " + s(c, "equipmentNumber"));
        d.line("Installed MSPN: " + s(c, "installedMspn") + " " + s(c, "installedMspnDesc") + "   Retail price: " + s(c, "retailPrice"));
        d.line("Customer reference: " + s(c, "custRefNumber") + "   Invoice / work order: " + s(c, "retInvNumber") + "   Authorization: " + s(c, "authNumber"));
        d.line("Dealer agrees to terms: " + s(c, "dealerAgreeeTerms") + "   Consumer agrees to terms: " + s(c, "consumerAgreeTerms"));
        d.y -= 6;
        d.line("Removed tyres", 12, true);
        for (JsonElement l : c.getAsJsonArray("dtlList")) {
            d.line("Line " + s(l, "lineNumber") + ": " + typeName(s(l, "claimType")) + ", reason " + s(l, "tireCondCode") + ", position "
                    + s(l, "axleNbrPosType") + ", removal area " + s(l, "removalArea"), 10, true);
            d.line("    DOT " + s(l, "dotTireNumber") + "  MSPN " + s(l, "removedMspn") + " " + s(l, "removedMspnDesc"));
            d.line("    Tread " + s(l, "treadDepthRemain") + "/32 of " + s(l, "origTreadDepth") + "/32, mileage " + s(l, "tireUsage")
                    + " of " + s(l, "warrantyMileage") + ", consumer pays " + s(l, "pctCharged") + "% = " + s(l, "dlrAmtCharged"));
        }
        for (JsonElement m : c.getAsJsonArray("_messages"))
            d.line("Note: " + m.getAsString());
        d.y -= 6;
        return d.barcode(s(c, "claimNumber")).bytes();
    }

    static byte[] labels(String title, List<JsonObject> list) throws IOException {
        Doc d = new Doc(title);
        for (JsonObject c : list)
            for (JsonElement l : c.getAsJsonArray("dtlList")) {
                d.line("Claim " + s(c, "claimNumber") + " line " + s(l, "lineNumber") + "  MSPN " + s(l, "removedMspn") + "  DOT " + s(l, "dotTireNumber"), 10, true);
                d.barcode(s(c, "claimNumber") + "-" + s(l, "lineNumber"));
                d.y -= 8;
            }
        return d.bytes();
    }

    static byte[] packList(String title, String id, List<JsonObject> list, JsonObject sh) throws IOException {
        Doc d = new Doc(title);
        if (!list.isEmpty())
            d.line("Ship from: " + shipTo(list.get(0)));
        if (sh != null)
            d.line("Shipment " + id + "   Reference (BOL): " + s(sh, "bol") + "   Ship date: " + s(sh, "shipDate") + "   Tyres marked: " + s(sh, "colorsMarked"));
        d.y -= 6;
        int tires = 0;
        double pounds = 0;
        for (JsonObject c : list) {
            d.line("Claim " + s(c, "claimNumber") + " of " + s(c, "claimDate") + " (" + Claims.status(c)[1] + ")", 11, true);
            for (JsonElement l : c.getAsJsonArray("dtlList")) {
                double w = B2BServer.num(Claims.find(B2BServer.products, "mspn", s(l, "removedMspn")), "weight", 0);
                d.line("    Line " + s(l, "lineNumber") + "  MSPN " + s(l, "removedMspn") + " " + s(l, "removedMspnDesc") + "  DOT "
                        + s(l, "dotTireNumber") + "  " + Claims.fmt(w) + " lbs");
                tires++;
                pounds += w;
            }
        }
        d.y -= 6;
        d.line("Total tyres: " + tires + "   Total weight: " + (sh != null ? s(sh, "totalWeight") + " " + s(sh, "weightUnit") : Claims.fmt(pounds) + " lbs"), 11, true);
        d.y -= 6;
        return d.barcode(id).bytes();
    }

    static byte[] claimTypeHelp() throws IOException {
        Doc d = new Doc("Which claim type should I use?");
        for (JsonElement t : B2BServer.claimTypes) {
            d.y -= 4;
            d.line(s(t, "claimTypeName") + (B2BServer.flag(t, "fleet") ? "   (also for fleets)" : ""), 12, true);
            List<String> rules = new ArrayList<>();
            if (B2BServer.flag(t, "removalArea"))
                rules.add("removal area required");
            if (B2BServer.flag(t, "media"))
                rules.add("photos or a video required");
            else if (B2BServer.flag(t, "fleetMedia"))
                rules.add("photos required for fleets");
            if (t.getAsJsonObject().has("maxTreadUsed"))
                rules.add("first " + s(t, "maxTreadUsed") + "/32 of wear only");
            if (B2BServer.flag(t, "wornOut"))
                rules.add("tyre worn to " + s(B2BServer.settings, "wearLimit") + "/32 before its warranty mileage");
            if (t.getAsJsonObject().has("maxDaysFromPurchase"))
                rules.add("within " + s(t, "maxDaysFromPurchase") + " days of purchase");
            rules.add("consumer charge: " + (s(t, "proRata").equals("none") ? "none" : "pro rata by " + s(t, "proRata")));
            d.line("Rules: " + String.join("; ", rules) + ".");
            JsonArray reasons = t.getAsJsonObject().getAsJsonArray("reasonlist");
            for (JsonElement r : reasons)
                d.line("    " + s(r, "code") + "  " + s(r, "reason"));
        }
        d.y -= 6;
        d.line("Tyres older than " + s(B2BServer.settings, "maxTireAgeMonths") + " months (DOT week and year) are out of warranty.");
        return d.bytes();
    }
}
