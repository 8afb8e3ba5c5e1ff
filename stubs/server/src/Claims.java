// Stand-in B2B server: warranty claims, their media, notices and shipments, kept in memory.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Claims {
    static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM/dd/uuuu").withResolverStyle(ResolverStyle.STRICT);
    static final Pattern DOT = Pattern.compile("([A-Z0-9]{2})([A-Z0-9]{2})[A-Z0-9]{0,4}(\\d{2})(\\d{2})");
    static final String[][] STATUS = {{"OP", "Open - information needed", "#E67E22"}, {"DP", "Pending dealer approval", "#2980B9"},
            {"AC", "Accepted", "#27AE60"}, {"SH", "Shipped", "#7F8C8D"}};

    // Claims by claim number (WCResponse fields plus internal "_" fields), media by claim uuid and line.
    static final Map<String, JsonObject> claims = new LinkedHashMap<>();
    static final Map<String, Map<String, List<B2BServer.Part>>> media = new HashMap<>();
    static final Map<String, JsonObject> shipments = new LinkedHashMap<>();
    static int nextClaim, nextShipment;

    static String s(JsonElement o, String k) {
        return B2BServer.s(o, k);
    }

    static boolean ownsShipTo(JsonObject u, String st) {
        if (B2BServer.isOmd(u))
            return B2BServer.shipTos.containsKey(st);
        for (JsonElement e : u.getAsJsonArray("shipTos"))
            if (e.getAsString().equals(st))
                return true;
        return false;
    }

    static boolean visible(JsonObject u, JsonObject c) {
        if (B2BServer.isOmd(u))
            return s(c, "_createdBy").equalsIgnoreCase(s(u, "userId"));
        if (B2BServer.isAssociate(u) && !s(c, "assocDlrNumber").equals(s(u, "associateSt")))
            return false;
        return ownsShipTo(u, s(c, "dlrST"));
    }

    static boolean editable(JsonObject u, JsonObject c) {
        String st = s(c, "claimStatus");
        return st.equals("OP") || (st.equals("DP") && !B2BServer.isAssociate(u));
    }

    static String[] status(JsonObject c) {
        for (String[] st : STATUS)
            if (st[0].equals(s(c, "claimStatus")))
                return st;
        return new String[]{s(c, "claimStatus"), s(c, "claimStatus"), ""};
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim(), MDY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static Double number(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list)
            if (s(e, key).equals(value))
                return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> newestFirst() {
        List<JsonObject> list = new ArrayList<>(claims.values());
        Collections.reverse(list);
        return list;
    }

    // The stored claim as the app reads it (WCResponse), with the edit flag for this user.
    static JsonObject view(JsonObject u, JsonObject c) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.entrySet())
            if (!e.getKey().startsWith("_"))
                v.add(e.getKey(), e.getValue().deepCopy());
        v.addProperty("isClaimAllowedtoEdit", editable(u, c) ? "Y" : "N");
        return v;
    }

    // tcarWarrantyClaim/create

    static JsonObject create(JsonObject u, JsonObject req) {
        JsonObject wc = req.getAsJsonObject("warrantyClaim");
        if (wc == null)
            return B2BServer.resp("400", "The warranty claim is missing.");
        String uuid = s(req, "uuid").isEmpty() ? UUID.randomUUID().toString() : s(req, "uuid");
        boolean fleet = B2BServer.isFleet(u), assoc = B2BServer.isAssociate(u);
        JsonObject old = null;
        for (JsonObject c : claims.values())
            if (s(c, "uuid").equals(uuid))
                old = c;
        if (old != null && (!visible(u, old) || !editable(u, old)))
            return B2BServer.resp("400", "Claim " + s(old, "claimNumber") + " (" + status(old)[1] + ") can no longer be changed.");
        List<String> errors = new ArrayList<>(), more = new ArrayList<>();
        String st = s(wc, "dlrST"), zip = s(wc, "dlrSTZipCode").trim(), assocNo = s(wc, "assocDlrNumber");
        JsonObject shipTo = B2BServer.shipTos.get(st);
        if (shipTo == null || !ownsShipTo(u, st))
            errors.add("Dealer ship-to " + st + " is not assigned to user " + s(u, "userId") + ".");
        else if (B2BServer.isOmd(u) && !zip.isEmpty() && !zip.equals(s(shipTo, "stZip")))
            errors.add("Zip code " + zip + " does not match dealer ship-to " + st + ".");
        if (assoc && !assocNo.equals(s(u, "associateSt")))
            errors.add("Associate dealer " + assocNo + " is not the associate dealer of user " + s(u, "userId") + ".");
        else if (!assocNo.isEmpty() && shipTo != null && find(shipTo.getAsJsonArray("associates"), "stNumber", assocNo) == null)
            errors.add("Associate dealer " + assocNo + " is not an associate of ship-to " + st + ".");
        LocalDate claimDate = date(s(wc, "claimDate")), purchase = date(s(wc, "purchaseDate"));
        if (claimDate == null)
            errors.add("Claim date must be given as MM/dd/yyyy.");
        else if (claimDate.isAfter(LocalDate.now()))
            errors.add("Claim date cannot be in the future.");
        if (!fleet) {
            if (purchase == null)
                errors.add("Purchase date must be given as MM/dd/yyyy.");
            else if (claimDate != null && purchase.isAfter(claimDate))
                errors.add("Purchase date is after the claim date.");
            if (s(wc, "ownerFirstName").trim().isEmpty() || s(wc, "ownerLastName").trim().isEmpty())
                errors.add("Consumer first and last name are required.");
            if (!B2BServer.vehicleKnown(s(wc, "vehicleYear"), s(wc, "vehicleMake"), s(wc, "vehicleModel")))
                errors.add("Vehicle " + (s(wc, "vehicleYear") + " " + s(wc, "vehicleMake") + " " + s(wc, "vehicleModel")).trim()
                        + " is not in the vehicle list; choose the year, make and model.");
            if (!s(wc, "cnsmrSignInd").equals("Y"))
                errors.add("The consumer must agree to the terms.");
        }
        if (!s(wc, "dlrSignInd").equals("Y"))
            errors.add("The dealer must agree to the terms.");
        String vin = s(wc, "vinNumber").trim().toUpperCase();
        if (!vin.isEmpty() && !vin.matches("[A-HJ-NPR-Z0-9]{17}"))
            errors.add("VIN " + vin + " must be 17 letters and digits (no I, O or Q).");
        String installedMspn = s(wc, "installedMspn").trim();
        JsonObject installed = find(B2BServer.products, "mspn", installedMspn);
        if (!installedMspn.isEmpty() && installed == null)
            more.add("Installed MSPN " + installedMspn + " is not in the catalogue; check it and submit again.");
        JsonArray lines = wc.has("dtlList") && wc.get("dtlList").isJsonArray() ? wc.getAsJsonArray("dtlList") : new JsonArray();
        int maxLines = (int) B2BServer.num(B2BServer.settings, "maxLines", 6);
        if (lines.size() == 0)
            errors.add("At least one removed tyre is required.");
        else if (lines.size() > maxLines)
            errors.add("A claim may hold at most " + maxLines + " removed tyres.");
        Double price = number(s(wc, "retailPrice"));
        JsonArray outLines = new JsonArray();
        Set<String> lineNumbers = new HashSet<>();
        for (JsonElement l : lines) {
            if (!lineNumbers.add(s(l, "lineNumber")) || s(l, "lineNumber").isEmpty())
                errors.add("Each removed tyre needs its own line number.");
            outLines.add(checkLine(u, uuid, l.getAsJsonObject(), claimDate, purchase, price == null ? 0 : price, s(wc, "custRefNumber"), errors, more));
        }
        if (!errors.isEmpty())
            return B2BServer.resp("400", errors);

        JsonObject c = old != null ? old : new JsonObject();
        if (old == null) {
            c.addProperty("claimNumber", "WC" + nextClaim++);
            c.addProperty("uuid", uuid);
            c.addProperty("claimCreatedByAssociate", assoc ? "Y" : "N");
            c.addProperty("_createdBy", s(u, "userId"));
        }
        String[] copied = {"dlrST", "assocDlrNumber", "authNumber", "custRefNumber", "equipmentType", "equipmentNumber", "vehicleYear",
                "vehicleMake", "vehicleModel", "ownerAddress", "ownerCity", "ownerStateCode", "ownerZipCode", "ownerHomePhone", "ownerWorkPhone",
                "ownerEmail", "ownerFirstName", "ownerLastName", "retailPrice", "installedMspn", "originallyObtained", "cnsmrSignInd",
                "dlrSignInd", "retInvNumber"};
        for (String k : copied)
            c.addProperty(k, s(wc, k).trim());
        c.addProperty("vinNumber", vin);
        c.addProperty("dlrBT", s(shipTo, "btNumber"));
        c.addProperty("dlrSTName", s(shipTo, "stName"));
        c.addProperty("dlrSTStreet1", s(shipTo, "stAddress"));
        c.addProperty("dlrSTStreet2", "");
        c.addProperty("dlrSTCity", s(shipTo, "stCity"));
        c.addProperty("dlrSTState", s(shipTo, "stState"));
        c.addProperty("dlrSTZipCode", s(shipTo, "stZip"));
        c.addProperty("claimDate", claimDate.format(MDY));
        c.addProperty("purchaseDate", purchase == null ? "" : purchase.format(MDY));
        c.addProperty("workOrdNumber", s(wc, "retInvNumber"));
        c.addProperty("installedMspnDesc", s(installed, "description"));
        c.addProperty("consumerAgreeTerms", s(wc, "cnsmrSignInd").equals("Y") ? "Yes" : "No");
        c.addProperty("dealerAgreeeTerms", s(wc, "dlrSignInd").equals("Y") ? "Yes" : "No");
        c.addProperty("splitFitment", false);
        c.addProperty("consumerCTCodes", "");
        JsonArray installedTires = wc.has("installedTires") && wc.get("installedTires").isJsonArray() ? wc.getAsJsonArray("installedTires") : new JsonArray();
        c.add("installedTires", installedTires);
        for (int i = 1; i <= 6; i++)
            c.addProperty("dot" + i, i <= installedTires.size() ? s(installedTires.get(i - 1), "installedTireDOT") : "");
        c.add("dtlList", outLines);
        c.addProperty("claimStatus", !more.isEmpty() ? "OP" : assoc ? "DP" : "AC");
        String no = s(c, "claimNumber"), base = s(B2BServer.settings, "linkBase");
        c.addProperty("printClaimFormWebLink", base + no + "-claimform.pdf");
        c.addProperty("printBarCodeWebLink", base + no + "-barcode.pdf");
        c.addProperty("printPackListWebLink", base + no + "-packlist.pdf");
        c.addProperty("creditMemoWebLink", "");
        JsonArray notes = new JsonArray();
        for (String m : more)
            notes.add(m);
        c.add("_messages", notes);
        claims.remove(no);
        claims.put(no, c);
        JsonObject r = more.isEmpty() ? B2BServer.resp("200", "Success", "Claim " + no + ": " + status(c)[1] + ".") : B2BServer.resp("300", more);
        r.addProperty("uuid", uuid);
        r.add("warrantyClaim", view(u, c));
        return r;
    }

    static JsonObject checkLine(JsonObject u, String uuid, JsonObject l, LocalDate claimDate, LocalDate purchase, double price,
                                String custRef, List<String> errors, List<String> more) {
        boolean fleet = B2BServer.isFleet(u);
        String n = s(l, "lineNumber"), at = "Line " + n + ": ";
        JsonObject type = find(B2BServer.claimTypes, "claimType", s(l, "claimType"));
        if (type == null || (fleet && !B2BServer.flag(type, "fleet")))
            errors.add(at + "claim type '" + s(l, "claimType") + "' is not valid" + (fleet ? " for fleet claims." : "."));
        else if (find(type.getAsJsonArray("reasonlist"), "code", s(l, "tireCondCode")) == null)
            errors.add(at + "reason code '" + s(l, "tireCondCode") + "' is not a reason of claim type " + s(type, "claimTypeName") + ".");
        JsonArray positions = B2BServer.reference.getAsJsonArray(fleet ? "plWheelPostisionList" : "wheelPostisionList");
        if (find(positions, "optionCode", s(l, "axleNbrPosType")) == null)
            errors.add(at + "wheel position '" + s(l, "axleNbrPosType") + "' is not valid.");
        JsonObject product = null;
        String dot = s(l, "dotTireNumber").replace(" ", "").toUpperCase().replaceFirst("^DOT", "");
        Matcher m = DOT.matcher(dot);
        int week = m.matches() ? Integer.parseInt(m.group(3)) : 0;
        if (week < 1 || week > 53) {
            errors.add(at + "DOT '" + s(l, "dotTireNumber") + "' must be plant, size and option codes followed by the week and year made, e.g. B7X3ABC2523.");
        } else {
            LocalDate made = LocalDate.of(2000 + Integer.parseInt(m.group(4)), 1, 1).plusWeeks(week - 1);
            int maxAge = (int) B2BServer.num(B2BServer.settings, "maxTireAgeMonths", 72);
            if (claimDate != null && made.isAfter(claimDate))
                errors.add(at + "the DOT date (week " + m.group(3) + " of 20" + m.group(4) + ") is after the claim date.");
            else if (claimDate != null && made.plusMonths(maxAge).isBefore(claimDate))
                errors.add(at + "the tyre was made in week " + m.group(3) + " of 20" + m.group(4) + " and is past the " + maxAge + "-month warranty.");
            product = find(B2BServer.products, "dotSizeCode", m.group(2));
            if (product == null)
                more.add(at + "DOT " + dot + " does not match a tyre in the catalogue; check the DOT and submit again.");
        }
        Double miles = number(s(l, "tireUsage")), tread = number(s(l, "treadDepthRemain"));
        if ((!fleet || !s(l, "tireUsage").trim().isEmpty()) && (miles == null || miles < 0))
            errors.add(at + "the removed tyre mileage is required.");
        if (tread == null || tread < 0 || tread > 40)
            errors.add(at + "the remaining tread depth (in 32nds) is required.");
        if (type != null && B2BServer.flag(type, "removalArea")) {
            String area = s(l, "removalArea");
            if (area.isEmpty() || find(B2BServer.reference.getAsJsonArray("removalAreaList"), "optionCode", area) == null)
                errors.add(at + "a removal area is required for claim type " + s(type, "claimTypeName") + ".");
        }
        if (type != null && (B2BServer.flag(type, "media") || (fleet && B2BServer.flag(type, "fleetMedia")))) {
            List<B2BServer.Part> files = media.containsKey(uuid) ? media.get(uuid).get(n) : null;
            boolean ok = files != null && !files.isEmpty();
            if (fleet) {
                int photos = 0;
                for (B2BServer.Part p : files == null ? new ArrayList<B2BServer.Part>() : files)
                    if (p.filename.contains("_image_1") || p.filename.contains("_image_2"))
                        photos++;
                ok = photos >= 2;
            }
            if (!ok)
                errors.add(at + (fleet ? "photos 1 and 2" : "photos or a video") + " must be uploaded for claim type " + s(type, "claimTypeName") + ".");
        }
        String pct = "", amount = "";
        if (type != null && product != null && tread != null) {
            double depth = B2BServer.num(product, "newTreadDepth", 0), limit = B2BServer.num(B2BServer.settings, "wearLimit", 2);
            double mileage = B2BServer.num(product, "warrantyMileage", 0);
            if (tread > depth)
                more.add(at + "remaining tread " + fmt(tread) + "/32 is more than the new tread depth " + fmt(depth) + "/32 of MSPN "
                        + s(product, "mspn") + "; measure it again.");
            if (type.has("maxTreadUsed") && depth - tread > B2BServer.num(type, "maxTreadUsed", 0))
                errors.add(at + "claim type " + s(type, "claimTypeName") + " covers only the first " + s(type, "maxTreadUsed") + "/32 of wear; "
                        + fmt(Math.max(0, depth - tread)) + "/32 is worn.");
            if (B2BServer.flag(type, "wornOut") && tread > limit)
                errors.add(at + "the tyre is not worn out: " + fmt(tread) + "/32 remains and the limit is " + fmt(limit) + "/32.");
            if (B2BServer.flag(type, "wornOut") && miles != null && miles >= mileage)
                errors.add(at + "the mileage " + fmt(miles) + " reached the warranty mileage " + fmt(mileage) + " of MSPN " + s(product, "mspn") + ".");
            double share = 0;
            if (s(type, "proRata").equals("tread"))
                share = (depth - tread) / (depth - limit);
            else if (s(type, "proRata").equals("mileage") && miles != null)
                share = miles / mileage;
            long p = Math.round(Math.max(0, Math.min(1, share)) * 100);
            pct = String.valueOf(p);
            amount = String.format(Locale.US, "%.2f", price * p / 100);
        }
        if (type != null && type.has("maxDaysFromPurchase") && purchase != null && claimDate != null
                && ChronoUnit.DAYS.between(purchase, claimDate) > B2BServer.num(type, "maxDaysFromPurchase", 0))
            errors.add(at + "claim type " + s(type, "claimTypeName") + " must be claimed within " + s(type, "maxDaysFromPurchase") + " days of purchase.");
        JsonObject o = new JsonObject();
        o.addProperty("lineNumber", n);
        o.addProperty("removedMspn", s(product, "mspn"));
        o.addProperty("removedMspnDesc", s(product, "description"));
        o.addProperty("axleNbrPosType", s(l, "axleNbrPosType"));
        o.addProperty("claimType", s(l, "claimType"));
        o.addProperty("dotTireNumber", dot);
        o.addProperty("origTreadDepth", s(product, "newTreadDepth"));
        o.addProperty("treadDepthRemain", s(l, "treadDepthRemain").trim());
        o.addProperty("warrantyMileage", s(product, "warrantyMileage"));
        o.addProperty("tireCondCode", s(l, "tireCondCode"));
        o.addProperty("pctCharged", pct);
        o.addProperty("dlrAmtCharged", amount);
        o.addProperty("custRefNumber", custRef);
        o.addProperty("tireUsage", s(l, "tireUsage").trim());
        o.addProperty("removalArea", s(l, "removalArea"));
        o.addProperty("retreadCount", s(l, "retreadCount"));
        return o;
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    // tcarWarrantyClaimImageUpload

    static JsonObject storeMedia(JsonObject u, JsonObject fields, List<B2BServer.Part> files) {
        String uuid = s(fields, "uuid"), st = s(fields, "stNumber");
        if (uuid.isEmpty() || uuid.equals("null"))
            return B2BServer.resp("400", "The claim uuid is missing.");
        if (!ownsShipTo(u, st))
            return B2BServer.resp("400", "Ship-to " + st + " is not assigned to user " + s(u, "userId") + ".");
        Map<String, Integer> announced = new LinkedHashMap<>();
        for (String item : s(fields, "lines").split(",")) {
            if (!item.trim().matches("\\d+:\\d+"))
                return B2BServer.resp("400", "The lines field '" + s(fields, "lines") + "' must list line:count pairs, e.g. 1:3,2:2.");
            announced.put(item.trim().split(":")[0], Integer.valueOf(item.trim().split(":")[1]));
        }
        Map<String, List<B2BServer.Part>> byLine = new LinkedHashMap<>();
        for (B2BServer.Part p : files) {
            Matcher m = Pattern.compile("(\\d+)_(image|video)_\\d+.*").matcher(p.filename);
            if (!m.matches())
                return B2BServer.resp("400", "File " + p.filename + " is not named <line>_image_<n> or <line>_video_<n>.");
            if (p.data.length == 0 || !(p.type.startsWith("image/") || p.type.startsWith("video/")))
                return B2BServer.resp("400", "File " + p.filename + " is empty or not a picture or video.");
            byLine.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(p);
        }
        for (Map.Entry<String, Integer> e : announced.entrySet()) {
            int got = byLine.containsKey(e.getKey()) ? byLine.get(e.getKey()).size() : 0;
            if (got != e.getValue())
                return B2BServer.resp("400", "Line " + e.getKey() + ": " + e.getValue() + " files announced, " + got + " received.");
        }
        for (String line : byLine.keySet())
            if (!announced.containsKey(line))
                return B2BServer.resp("400", "Files for line " + line + " were sent but the line is not listed.");
        media.computeIfAbsent(uuid, k -> new HashMap<>()).putAll(byLine);
        return B2BServer.resp("200", "Success", files.size() + " files stored for " + byLine.size() + " tyre line(s).");
    }

    // claimSearch, claimDetail, delete, notificationService

    static JsonObject search(JsonObject u, String st) {
        JsonArray list = new JsonArray();
        for (JsonObject c : newestFirst()) {
            if (!visible(u, c) || !(st.equals(s(c, "dlrST")) || st.equals(s(c, "assocDlrNumber"))))
                continue;
            JsonObject item = new JsonObject();
            item.addProperty("claimSource", "APP");
            for (String k : new String[]{"claimNumber", "dlrST", "claimDate", "assocDlrNumber", "custRefNumber", "claimCreatedByAssociate",
                    "originallyObtained", "uuid"})
                item.addProperty(k, s(c, k));
            item.addProperty("claimStatus", status(c)[1]);
            item.addProperty("color", status(c)[2]);
            list.add(item);
        }
        JsonObject r = B2BServer.resp("200", "Success");
        r.add("claimsList", list);
        return r;
    }

    static JsonObject detail(JsonObject u, String number) {
        JsonObject c = claims.get(number);
        if (c == null || !visible(u, c))
            return B2BServer.resp("400", "Claim " + number + " was not found.");
        JsonObject r = B2BServer.resp("200", "Success");
        r.add("warrantyClaim", view(u, c));
        return r;
    }

    static JsonObject delete(JsonObject u, String number) {
        JsonObject c = claims.get(number);
        if (c == null || !visible(u, c))
            return B2BServer.resp("400", "Claim " + number + " was not found.");
        if (s(c, "claimStatus").equals("SH"))
            return B2BServer.resp("400", "Claim " + number + " was shipped with shipment " + s(c, "_shipment") + " and can no longer be deleted.");
        if (B2BServer.isAssociate(u) && !s(c, "claimCreatedByAssociate").equals("Y"))
            return B2BServer.resp("400", "Claim " + number + " was created by the dealer; only the dealer can delete it.");
        claims.remove(number);
        media.remove(s(c, "uuid"));
        return B2BServer.resp("200", "Success", "Claim " + number + " deleted.");
    }

    static JsonObject notifications(JsonObject u) {
        List<String> notes = new ArrayList<>();
        for (JsonObject c : newestFirst()) {
            if (!visible(u, c))
                continue;
            if (s(c, "claimStatus").equals("OP"))
                notes.add("Claim " + s(c, "claimNumber") + " needs more information: " + c.getAsJsonArray("_messages").get(0).getAsString());
            else if (s(c, "claimStatus").equals("DP") && !B2BServer.isAssociate(u))
                notes.add("Claim " + s(c, "claimNumber") + " from associate dealer " + s(c, "assocDlrNumber") + " is waiting for your approval.");
        }
        JsonObject r = B2BServer.resp("200", "Success");
        r.addProperty("notificationMsg", String.join("\n", notes));
        return r;
    }

    // tcarBuildShipment/build and update

    static List<JsonObject> shippable(JsonObject u, JsonObject req, List<String> errors) {
        List<JsonObject> list = new ArrayList<>();
        if (!s(u, "canShip").equals("Y"))
            errors.add("User " + s(u, "userId") + " is not allowed to ship tyres.");
        JsonArray keys = req.has("claimKeys") && req.get("claimKeys").isJsonArray() ? req.getAsJsonArray("claimKeys") : new JsonArray();
        if (keys.size() == 0)
            errors.add("Select at least one claim to ship.");
        String st = null;
        for (JsonElement k : keys) {
            String no = s(k, "claimNumber");
            JsonObject c = claims.get(no);
            if (c == null || !visible(u, c)) {
                errors.add("Claim " + no + " was not found.");
                continue;
            }
            if (!s(k, "dlrST").equals(s(c, "dlrST")))
                errors.add("Claim " + no + " belongs to ship-to " + s(c, "dlrST") + ", not " + s(k, "dlrST") + ".");
            if (s(c, "claimStatus").equals("SH"))
                errors.add("Claim " + no + " was already shipped with shipment " + s(c, "_shipment") + ".");
            else if (!s(c, "claimStatus").equals("AC"))
                errors.add("Claim " + no + " (" + status(c)[1] + ") cannot be shipped yet.");
            if (st != null && !st.equals(s(c, "dlrST")))
                errors.add("All claims of a shipment must be from one ship-to.");
            st = s(c, "dlrST");
            list.add(c);
        }
        return list;
    }

    static JsonObject totals(JsonObject u, List<JsonObject> list) {
        int tires = 0;
        double pounds = 0;
        JsonArray keys = new JsonArray();
        for (JsonObject c : list) {
            for (JsonElement l : c.getAsJsonArray("dtlList")) {
                tires++;
                pounds += B2BServer.num(find(B2BServer.products, "mspn", s(l, "removedMspn")), "weight", 0);
            }
            JsonObject k = new JsonObject();
            for (String f : new String[]{"claimNumber", "dlrST", "assocDlrNumber", "claimCreatedByAssociate"})
                k.addProperty(f, s(c, f));
            keys.add(k);
        }
        boolean kg = s(u, "country").equals("CA");
        JsonObject r = B2BServer.resp("200", "Success");
        r.addProperty("totalNoTires", String.valueOf(tires));
        r.addProperty("totalWeight", String.format(Locale.US, "%.1f", kg ? pounds * 0.45359237 : pounds));
        r.addProperty("weightUnit", kg ? "kgs" : "lbs");
        r.add("claimDetail", keys);
        return r;
    }

    static JsonObject build(JsonObject u, JsonObject req) {
        List<String> errors = new ArrayList<>();
        List<JsonObject> list = shippable(u, req, errors);
        if (!errors.isEmpty())
            return B2BServer.resp("400", errors);
        JsonObject r = totals(u, list);
        r.remove("weightUnit");
        return r;
    }

    static JsonObject ship(JsonObject u, JsonObject req) {
        List<String> errors = new ArrayList<>();
        List<JsonObject> list = shippable(u, req, errors);
        String bol = s(req, "bol").trim(), marks = s(req, "colorsMarked").trim();
        LocalDate shipDate = date(s(req, "shipDate"));
        if (bol.isEmpty() || bol.length() > 18)
            errors.add("The shipment reference number is required (at most 18 characters).");
        if (marks.isEmpty() || marks.length() > 30)
            errors.add("How the tyres are marked is required (at most 30 characters).");
        if (shipDate == null)
            errors.add("The shipment date must be given as MM/dd/yyyy.");
        else if (shipDate.isAfter(LocalDate.now()))
            errors.add("The shipment date cannot be in the future.");
        else
            for (JsonObject c : list)
                if (shipDate.isBefore(date(s(c, "claimDate"))))
                    errors.add("The shipment date is before the date of claim " + s(c, "claimNumber") + ".");
        if (!errors.isEmpty())
            return B2BServer.resp("400", errors);
        String no = "SH" + nextShipment++, base = s(B2BServer.settings, "linkBase");
        JsonObject sh = totals(u, list);
        sh.remove("respCode");
        sh.remove("respMessage");
        sh.addProperty("shipmentNumber", no);
        sh.addProperty("bol", bol);
        sh.addProperty("shipDate", shipDate.format(MDY));
        sh.addProperty("colorsMarked", marks);
        sh.addProperty("dlrST", s(list.get(0), "dlrST"));
        sh.addProperty("userId", s(u, "userId"));
        shipments.put(no, sh);
        for (JsonObject c : list) {
            c.addProperty("claimStatus", "SH");
            c.addProperty("_shipment", no);
        }
        JsonObject r = B2BServer.resp("200", "Success", "Shipment " + no + " recorded with " + list.size() + " claim(s).");
        r.addProperty("printShipmentWebLink", base + no + "-packlist.pdf");
        r.addProperty("printBarCodeWebLink", base + no + "-barcode.pdf");
        return r;
    }
}
