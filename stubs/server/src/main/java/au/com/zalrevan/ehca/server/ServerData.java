// A small in-memory replacement of the app's SOAP web service for runs and tests: its state, seeded from
// data/seed.json, and the logic of each operation. Objects keep the wire names; members starting with "_"
// are the server's own and are never sent.
package au.com.zalrevan.ehca.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServerData {

    /** One request element: its children by name, or its text; nil when sent as i:nil / i:null="true". */
    static final class Req {
        final String name;
        String text = "";
        boolean nil;
        final List<Req> kids = new ArrayList<>();

        Req(String name) {
            this.name = name;
        }

        Req get(String n) {
            for (Req k : kids) if (k.name.equals(n)) return k;
            return null;
        }

        String str(String n) {
            Req k = get(n);
            return k == null || k.nil || !k.kids.isEmpty() ? null : k.text;
        }

        int num(String n) {
            String s = str(n);
            return blank(s) ? 0 : Integer.parseInt(s.trim());
        }

        double dbl(String n) {
            String s = str(n);
            return blank(s) ? 0 : Double.parseDouble(s.trim());
        }

        boolean bool(String n) {
            String s = str(n);
            return s != null && s.trim().equalsIgnoreCase("true");
        }

        List<Req> list(String n) {
            Req k = get(n);
            return k == null || k.nil ? new ArrayList<>() : k.kids;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            for (Req k : kids) if (!k.nil) o.add(k.name, k.kids.isEmpty() ? new JsonPrimitive(k.text) : k.json());
            return o;
        }

        JsonArray jsonList(String n) {
            JsonArray a = new JsonArray();
            for (Req k : list(n)) a.add(k.json());
            return a;
        }
    }

    private record Session(JsonObject user, int business) {
    }

    private static final int OPEN = 1, SUBMITTED = 2, CANCELLED = 5;
    private static final String TIME = "([01]\\d|2[0-3]):[0-5]\\d";
    private static final Set<String> TOKEN_OPS = Set.of("ChangePasswordRequest", "GetAppVersion",
            "GetTermsAndConditions", "AcknowledgeTermsAndConditions", "GetDisclaimers", "GetAlerts", "GetTimesheets",
            "GetTimesheet", "LockBookingRequest", "UpdatePayOnDetails", "UploadTimesheetImage", "UploadTimesheetPIN",
            "UploadTimesheetSignature", "UploadTimesheetSelfAuthorise", "CancelShift", "SubmitShiftRating",
            "GetClientUserDetails", "GetAuthoriserDetails", "UpdateAuthoriserDetails", "GetLocations",
            "GetCareWorkerRemarksSettings", "GetRecordOfCare", "UpdateCareRecord", "GetCareRecordAttachment",
            "GetPersonalDetails", "UpdatePersonalDetailsRequest", "ValidateBSBRequest");

    private final JsonObject root;
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** seed: the data file's text with {base} already replaced; files: where "_file" members point. */
    ServerData(String seed, Path files) {
        root = JsonParser.parseString(seed).getAsJsonObject();
        loadFiles(root, files);
        for (JsonElement t : root.getAsJsonArray("timesheets"))
            for (Map.Entry<String, JsonElement> d : root.getAsJsonObject("timesheetDefaults").entrySet())
                if (!t.getAsJsonObject().has(d.getKey())) t.getAsJsonObject().add(d.getKey(), d.getValue().deepCopy());
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("recordsOfCare").entrySet()) {
            for (JsonElement cr : e.getValue().getAsJsonObject().getAsJsonArray("CareRecords")) counts(cr.getAsJsonObject());
            timesheet(e.getKey()).addProperty("RecordOfCareStatus", rocStatus(e.getValue().getAsJsonObject()));
        }
    }

    /** The whole state (users, businesses, timesheets, customers, records of care, settings), live. */
    public JsonObject root() {
        return root;
    }

    public JsonObject user(String login) {
        for (JsonElement u : root.getAsJsonArray("users"))
            if (str(u.getAsJsonObject(), "login").equalsIgnoreCase(login) || str(u.getAsJsonObject(), "email").equalsIgnoreCase(login))
                return u.getAsJsonObject();
        return null;
    }

    public JsonObject timesheet(String ref) {
        return find(root.getAsJsonArray("timesheets"), "DaysheetsReference", ref);
    }

    /** Ends every session of this user, as a log-out on the server side would: their tokens stop working. */
    public void endSessions(String login) {
        sessions.values().removeIf(s -> s.user == user(login));
    }

    /** The answer of one operation, or null when the operation is unknown. */
    JsonObject call(String op, Req q) {
        switch (op) {
            case "LoginRequest": return login(q);
            case "PasswordResetRequest": return passwordReset(q);
            case "RegisterRequest": return register(q);
            case "VerifyAndroidDevice": return verify(q);
            default: break;
        }
        if (!TOKEN_OPS.contains(op)) return null;
        Session s = sessions.get(q.str("AuthenticationToken"));
        if (s == null) {
            JsonObject r = fail("Your session has ended. Please log in again.", "AuthenticationToken");
            // The app reads these three lists of a GetDisclaimers answer even when it failed.
            if (op.equals("GetDisclaimers")) for (String list : new String[] {"Disclaimers", "Menu", "Sidebar"}) r.add(list, new JsonArray());
            return r;
        }
        switch (op) {
            case "ChangePasswordRequest": return changePassword(s, q);
            case "GetAppVersion": return appVersion(q);
            case "GetTermsAndConditions": return terms(s);
            case "AcknowledgeTermsAndConditions": return acknowledge(s, q);
            case "GetDisclaimers": return disclaimers(s);
            case "GetAlerts": return alerts(s);
            case "GetTimesheets": return timesheets(s, q);
            case "GetTimesheet": return timesheetOne(s, q);
            case "LockBookingRequest": return lock(s, q);
            case "UpdatePayOnDetails": return updatePayOn(s, q);
            case "UploadTimesheetImage": return submit(s, q, "image");
            case "UploadTimesheetPIN": return submit(s, q, "pin");
            case "UploadTimesheetSignature": return submit(s, q, "signature");
            case "UploadTimesheetSelfAuthorise": return submit(s, q, "self");
            case "CancelShift": return cancel(s, q);
            case "SubmitShiftRating": return rate(s, q);
            case "GetClientUserDetails": return clientUsers(s, q);
            case "GetAuthoriserDetails": return authorisers(s, q);
            case "UpdateAuthoriserDetails": return updateAuthoriser(s, q);
            case "GetLocations": return locations(s, q);
            case "GetCareWorkerRemarksSettings": return remarksSettings();
            case "GetRecordOfCare": return recordOfCare(s, q);
            case "UpdateCareRecord": return updateCareRecord(s, q);
            case "GetCareRecordAttachment": return careRecordAttachment(s, q);
            case "GetPersonalDetails": return personalDetails(s);
            case "UpdatePersonalDetailsRequest": return updatePersonalDetails(s, q);
            default: return validateBsb(q);
        }
    }

    // ---- sessions, accounts, gates

    private JsonObject login(Req q) {
        JsonObject u = user(nz(q.str("UserEmail")).trim());
        if (u == null || !str(u, "password").equals(q.str("Password"))) {
            JsonObject r = fail("The Login ID or password you entered is incorrect.", "Password");
            r.addProperty("PasswordChangeRequired", u != null && on(u, "passwordChangeRequired"));
            return r;
        }
        if (on(u, "awaitingApproval")) return fail("Your registration is waiting for approval.", "UserEmail");
        JsonArray list = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("businesses")) {
            JsonObject b = business(id.getAsInt()).deepCopy();
            String token = newToken();
            sessions.put(token, new Session(u, id.getAsInt()));
            b.addProperty("AuthenticationToken", token);
            b.addProperty("UserType", "staff");
            list.add(b);
        }
        JsonObject r = ok();
        r.addProperty("Count", list.size());
        r.addProperty("PasswordChangeRequired", on(u, "passwordChangeRequired"));
        r.addProperty("UAAlias", str(u, "alias"));
        r.add("Businesses", list);
        return r;
    }

    private JsonObject passwordReset(Req q) {
        JsonObject u = user(nz(q.str("UserEmail")).trim());
        if (u == null) return fail("We couldn't find an account with that Login ID.", "UserEmail");
        u.addProperty("passwordChangeRequired", true);
        return message(ok(), "Password reset", "Instructions to reset your password have been sent to " + str(u, "email") + ".");
    }

    private JsonObject register(Req q) {
        String email = nz(q.str("UserEmail")).trim(), first = q.str("UserFirstName"), last = q.str("UserLastName");
        if (blank(email) || blank(first) || blank(last) || blank(q.str("Password")))
            return fail("You must fill in all fields.", "UserEmail");
        if (user(email) != null) return fail("An account with this email address already exists.", "UserEmail");
        JsonObject reg = root.getAsJsonObject("register"), u = new JsonObject(), details = new JsonObject();
        boolean approved = on(reg, "autoApproved");
        u.addProperty("login", email);
        u.addProperty("email", email);
        u.addProperty("password", q.str("Password"));
        u.addProperty("alias", email);
        u.addProperty("awaitingApproval", !approved);
        u.add("businesses", reg.getAsJsonArray("businesses").deepCopy());
        details.addProperty("GivenName", first.trim());
        details.addProperty("Surname", last.trim());
        details.add("Address", new JsonObject());
        details.add("BankDetails", new JsonObject());
        u.add("details", details);
        root.getAsJsonArray("users").add(u);
        JsonObject r = ok();
        r.addProperty("AutoApproved", approved);
        return approved ? r : message(r, "Registration received", "Your registration will be reviewed by your office.");
    }

    private JsonObject verify(Req q) {
        String s = q.str("signedAttestationStatement");
        JsonObject r = ok();
        r.addProperty("Verified", s != null && s.startsWith("integrity:") && s.length() > "integrity:".length());
        return r;
    }

    private JsonObject changePassword(Session s, Req q) {
        if (blank(q.str("Password"))) return fail("You must enter a valid Password.", "Password");
        s.user.addProperty("password", q.str("Password"));
        s.user.addProperty("passwordChangeRequired", false);
        return ok();
    }

    private JsonObject appVersion(Req q) {
        JsonObject v = root.getAsJsonObject("appVersion");
        String sent = nz(q.str("AppVersionNo")), latest = str(v, "latest");
        boolean mandatory = compareVersions(sent, str(v, "minimum")) < 0;
        JsonObject r = ok();
        r.addProperty("AppVersionNoChanged", compareVersions(sent, latest) < 0);
        r.addProperty("AppVersionNo", latest);
        r.addProperty("Mandatory", mandatory);
        return mandatory ? message(r, "Update required", "This version of the app is no longer supported. Please update to version " + latest + ".") : r;
    }

    private JsonObject terms(Session s) {
        JsonObject t = root.getAsJsonObject("terms"), r = ok();
        r.addProperty("TermsAndConditionsVersionNo", str(t, "version"));
        r.addProperty("TermsAndConditionsURL", str(t, "url"));
        r.addProperty("ToBeAcknowledged", compareVersions(str(s.user, "termsVersion"), str(t, "version")) < 0);
        return r;
    }

    private JsonObject acknowledge(Session s, Req q) {
        String current = str(root.getAsJsonObject("terms"), "version");
        if (!current.equals(q.str("TermsAndConditionsVersionNo")))
            return fail("Those terms and conditions are not the current ones.", "TermsAndConditionsVersionNo");
        s.user.addProperty("termsVersion", current);
        return ok();
    }

    // ---- content

    private JsonArray content(int business, String key) {
        JsonObject b = business(business);
        return b.has("_" + key) ? b.getAsJsonArray("_" + key) : root.getAsJsonObject("content").getAsJsonArray(key);
    }

    private JsonObject disclaimers(Session s) {
        JsonObject r = ok();
        JsonArray d = content(s.business, "disclaimers");
        r.addProperty("Count", d.size());
        r.add("Disclaimers", d);
        r.add("Menu", content(s.business, "menu"));
        r.add("Sidebar", content(s.business, "sidebar"));
        return r;
    }

    private JsonObject alerts(Session s) {
        int open = 0;
        for (JsonObject t : mine(s)) if (num(t, "TimesheetStatusID") == OPEN) open++;
        JsonArray list = new JsonArray();
        for (JsonElement e : content(s.business, "alerts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (a.has("_login") && !str(a, "_login").equals(str(s.user, "login"))) continue;
            if (str(a, "Text").contains("{open}")) {
                if (open == 0) continue;
                a.addProperty("Text", str(a, "Text").replace("{open}", String.valueOf(open)));
            }
            list.add(a);
        }
        JsonObject r = ok();
        r.addProperty("NewsTicker", str(business(s.business), "_newsTicker"));
        r.addProperty("Count", list.size());
        r.add("Alerts", list);
        return r;
    }

    // ---- timesheets

    private List<JsonObject> mine(Session s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray("timesheets")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "_login").equals(str(s.user, "login")) && num(t, "_business") == s.business) list.add(t);
        }
        list.sort((a, b) -> (str(a, "ShiftDate") + str(a, "ShiftStartTime")).compareTo(str(b, "ShiftDate") + str(b, "ShiftStartTime")));
        return list;
    }

    private JsonObject own(Session s, String ref) {
        for (JsonObject t : mine(s)) if (str(t, "DaysheetsReference").equals(ref)) return t;
        return null;
    }

    private JsonObject timesheets(Session s, Req q) {
        String wanted = nz(q.str("TimesheetStatus")).trim();
        Set<Integer> ids = new HashSet<>();
        for (String p : wanted.split(",")) if (p.trim().matches("[1-9]\\d*")) ids.add(Integer.parseInt(p.trim()));
        JsonArray list = new JsonArray();
        for (JsonObject t : mine(s)) if (ids.isEmpty() || ids.contains(num(t, "TimesheetStatusID"))) list.add(t);
        JsonObject b = business(s.business), r = ok();
        r.addProperty("Count", list.size());
        r.add("Timesheets", list);
        r.addProperty("AllowTimesheetAttachments", on(b, "_allowTimesheetAttachments"));
        r.addProperty("TimesheetAttachmentsRequired", on(b, "_timesheetAttachmentsRequired"));
        r.addProperty("HasAllowances", b.getAsJsonArray("_allowances").size() > 0);
        r.add("Allowances", b.getAsJsonArray("_allowances"));
        return r;
    }

    private JsonObject timesheetOne(Session s, Req q) {
        JsonObject t = own(s, q.str("DaysheetsReference"));
        JsonObject r = t == null ? fail("That shift could not be found.", "DaysheetsReference") : ok();
        JsonArray list = new JsonArray();
        if (t != null) list.add(t);
        r.add("Timesheets", list);
        return r;
    }

    private JsonObject lock(Session s, Req q) {
        JsonObject t = own(s, q.str("DaysheetsReference"));
        if (t == null) return fail("That shift could not be found.", "DaysheetsReference");
        if (num(t, "TimesheetStatusID") == CANCELLED) return fail("This shift has been cancelled.", "DaysheetsReference");
        String token = q.str("AuthenticationToken");
        long now = System.currentTimeMillis();
        if (t.has("_lockedBy") && !str(t, "_lockedBy").equals(token) && now - t.get("_lockedAt").getAsLong() < 5 * 60_000)
            return fail("This timesheet is being updated on another device. Please try again in a few minutes.", "DaysheetsReference");
        t.addProperty("_lockedBy", token);
        t.addProperty("_lockedAt", now);
        return ok();
    }

    private JsonObject updatePayOn(Session s, Req q) {
        JsonObject t = own(s, q.str("DaysheetsReference"));
        if (t == null) return fail("That shift could not be found.", "DaysheetsReference");
        if (num(t, "TimesheetStatusID") >= 4) return fail("Pay options can't be changed for this shift any more.", "DaysheetsReference");
        JsonObject ch = new JsonObject();
        String error = payOn(t, q.str("PayOnDate"), ch);
        if (error != null) return fail(error, "PayOnDate");
        if (on(t, "EditQuickPayFlag")) ch.addProperty("QuickPayFlag", q.bool("QuickpayFlag"));
        apply(t, ch);
        t.remove("_lockedBy");
        JsonObject r = ok();
        r.add("Timesheet", t);
        return r;
    }

    private String payOn(JsonObject t, String date, JsonObject ch) {
        if (blank(date) || date.equals(str(t, "PayOnDate"))) return null;
        JsonArray weeks = t.has("PayOnDateWeeks") ? t.getAsJsonArray("PayOnDateWeeks") : new JsonArray();
        if (!weeks.contains(new JsonPrimitive(date)) && !(weeks.isEmpty() && on(t, "EditPayOnDate")))
            return "That pay date is not available for this shift.";
        ch.addProperty("PayOnDate", date);
        return null;
    }

    /** The four uploads: check what the kind needs, store the values, move the timesheet to submitted. */
    private JsonObject submit(Session s, Req q, String kind) {
        JsonObject t = own(s, q.str("DaysheetsReference"));
        if (t == null) return fail("That shift could not be found.", "DaysheetsReference");
        if (num(t, "TimesheetStatusID") != OPEN) return fail("This timesheet has already been submitted.", "DaysheetsReference");
        String allow = Map.of("image", "AllowImageUpload", "pin", "AllowPINApproval", "signature", "AllowElectronicSignature",
                "self", "AllowSelfAuthorisation").get(kind);
        if (!on(t, allow)) return fail("This timesheet can't be submitted this way.", "DaysheetsReference");
        JsonObject ch = new JsonObject(), sub = new JsonObject();
        sub.addProperty("kind", kind);
        sub.addProperty("Latitude", q.dbl("Latitude"));
        sub.addProperty("Longitude", q.dbl("Longitude"));
        String authorisedBy = str(t, "EmployeeName"), error;
        if (kind.equals("image")) {
            if (!nz(q.str("TimesheetNumber")).matches("[0-9]{7}")) return fail("You must enter a valid timesheet number.", "TimesheetNumber");
            if (blank(q.str("ImageData"))) return fail("You must select an image.", "ImageData");
            ch.addProperty("TimesheetNumber", q.str("TimesheetNumber"));
            if (on(t, "EditQuickPayFlag")) ch.addProperty("QuickPayFlag", q.bool("QuickpayFlag"));
            error = payOn(t, q.str("PayOnDate"), ch);
            sub.addProperty("ImageData", q.str("ImageData"));
            authorisedBy = "";
        } else {
            if (kind.equals("pin")) {
                JsonObject r = checkClientUser(t, q);
                if (r != null) return r;
                authorisedBy = q.str("ClientUserName");
            } else if (kind.equals("signature")) {
                boolean commission = on(t, "CommissionBasedShift");
                if (!commission && (blank(q.str("ImageData")) || blank(q.str("AuthoriserName"))))
                    return fail("The authoriser's name and signature are required.", "ImageData");
                if (!blank(q.str("AuthoriserName"))) authorisedBy = q.str("AuthoriserName");
                sub.addProperty("ImageData", q.str("ImageData"));
            } else {
                JsonObject roc = root.getAsJsonObject("recordsOfCare").getAsJsonObject(str(t, "DaysheetsReference"));
                if (roc != null && rocStatus(roc) != 1) return fail("Please complete the record of care first.", "DaysheetsReference");
            }
            sub.addProperty("EmailAuthorisationNotification", q.bool("EmailAuthorisationNotification"));
            sub.addProperty("AuthoriserEmail", q.str("AuthoriserEmail") != null ? q.str("AuthoriserEmail") : q.str("ClientUserEmail"));
            error = shiftChanges(t, q, ch);
            if (error == null && kind.equals("self")) error = allowancesAndAttachments(t, q, ch);
        }
        if (error != null) return fail(error, "DaysheetsReference");
        apply(t, ch);
        JsonObject receipts = root.getAsJsonObject("counters");
        String receipt = String.valueOf(receipts.get("receipt").getAsInt());
        receipts.addProperty("receipt", receipts.get("receipt").getAsInt() + 1);
        t.addProperty("TimesheetStatusID", SUBMITTED);
        t.addProperty("AuthorisedBy", authorisedBy);
        t.addProperty("CanBeCancelled", false);
        t.addProperty("_receipt", receipt);
        t.add("_submission", sub);
        t.remove("_lockedBy");
        JsonObject r = ok();
        r.addProperty("ReceiptNumber", receipt);
        r.add("Timesheet", t);
        return r;
    }

    /** null when the client user's PIN or password matches; else the failure (Lockout after 3 misses). */
    private JsonObject checkClientUser(JsonObject t, Req q) {
        JsonObject c = customer(num(t, "_business"), str(t, "CustomerNumber"));
        JsonObject u = c == null ? null : find(c.getAsJsonArray("ClientUsers"), "ClientUserName", q.str("ClientUserName"));
        if (u == null && c != null) u = find(c.getAsJsonArray("ClientUsers"), "ClientUserEmail", q.str("ClientUserEmail"));
        if (u == null) return fail("Please choose who is authorising this timesheet.", "ClientUserName");
        String pin = q.str("PINNumber"), password = q.str("Password");
        int fails = num(u, "_fails");
        if (fails < 3 && ((!blank(pin) && pin.equals(str(u, "_pin"))) || (!blank(password) && password.equals(str(u, "_password"))))) {
            u.addProperty("_fails", 0);
            return null;
        }
        if (fails < 3) u.addProperty("_fails", ++fails);
        JsonObject r = fail(fails >= 3 ? "Too many incorrect attempts. " + str(u, "ClientUserName") + " is locked out; please contact your office."
                : "The PIN or password is incorrect. " + (3 - fails) + " attempt(s) left.", "PINNumber");
        r.addProperty("Lockout", fails >= 3);
        return r;
    }

    /** The shift values sent with an upload, where the timesheet lets them be edited, into ch. */
    private String shiftChanges(JsonObject t, Req q, JsonObject ch) {
        String code = q.str("LocationCode");
        if (on(t, "EditLocation") && !blank(code) && !code.equals(str(t.getAsJsonObject("Location"), "LocationCode"))) {
            JsonObject c = customer(num(t, "_business"), str(t, "CustomerNumber"));
            JsonObject l = c == null ? null : find(c.getAsJsonArray("ValidLocations"), "LocationCode", code);
            if (l == null) return "Please choose a valid location.";
            ch.add("Location", l.deepCopy());
        }
        for (String f : new String[]{"ShiftStartTime", "ShiftFinishTime", "InChargeFrom", "InChargeTo"}) {
            String v = q.str(f);
            if (!on(t, "Edit" + f) || blank(v)) continue;
            if (!v.matches(TIME)) return "Please enter times as HH:mm.";
            ch.addProperty(f, v);
        }
        if (on(t, "EditMealBreak")) {
            if (q.num("MealBreak") < 0) return "Please enter a valid meal break.";
            ch.addProperty("MealBreak", q.num("MealBreak"));
        }
        if (on(t, "EditSleepover")) {
            JsonArray sleeps = q.jsonList("SleepComponents");
            for (JsonElement e : sleeps)
                if (!str(e.getAsJsonObject(), "SleepFrom").matches(TIME) || !str(e.getAsJsonObject(), "SleepTo").matches(TIME))
                    return "Please enter sleepover times as HH:mm.";
            ch.addProperty("Sleepover", q.bool("Sleepover"));
            ch.add("SleepComponents", sleeps);
        }
        if (on(t, "EditInChargeFlag")) ch.addProperty("InChargeFlag", q.bool("InChargeFlag"));
        if (on(t, "EditQuickPayFlag")) ch.addProperty("QuickPayFlag", q.bool("QuickpayFlag"));
        if (on(t, "EditAdditionalInformation")) {
            ch.addProperty("AdditionalInformationFlag", q.bool("AdditionalInformationFlag"));
            ch.add("AdditionalInformation", q.jsonList("AdditionalInfoItems"));
        }
        if (q.str("OtherInformation") != null) ch.addProperty("OtherInformation", q.str("OtherInformation"));
        return payOn(t, q.str("PayOnDate"), ch);
    }

    private String allowancesAndAttachments(JsonObject t, Req q, JsonObject ch) {
        JsonArray allowances = t.has("Allowances") ? t.getAsJsonArray("Allowances").deepCopy() : new JsonArray();
        for (Req a : q.list("Allowances")) {
            JsonObject mineA = find(allowances, "AllowanceID", a.str("AllowanceID"));
            if (mineA != null) mineA.addProperty("DefaultValue", nz(a.str("DefaultValue")));
        }
        for (JsonElement e : allowances)
            if (on(e.getAsJsonObject(), "AllowanceRequired") && blank(str(e.getAsJsonObject(), "DefaultValue")))
                return "Please fill in " + str(e.getAsJsonObject(), "AllowanceLabel") + ".";
        ch.add("Allowances", allowances);
        JsonArray atts = t.has("TimesheetAttachments") ? t.getAsJsonArray("TimesheetAttachments").deepCopy() : new JsonArray();
        String error = attachmentChanges(atts, q.list("TimesheetAttachments"));
        if (error != null) return error;
        if (on(t, "TimesheetAttachmentsRequired") && atts.isEmpty()) return "Please attach a supporting document.";
        ch.add("TimesheetAttachments", atts);
        ch.addProperty("TimesheetAttachmentCount", atts.size());
        return null;
    }

    /** Action 1 adds an attachment (its data kept in "_data"), Action 2 removes one by ID or name. */
    private String attachmentChanges(JsonArray atts, List<Req> changes) {
        for (Req a : changes) {
            if (a.num("AttachmentAction") == 1) {
                if (blank(a.str("AttachmentData"))) return "An attachment has no data.";
                JsonObject n = a.json();
                n.addProperty("_data", n.remove("AttachmentData").getAsString());
                n.addProperty("AttachmentID", nextId());
                n.addProperty("AttachmentAction", 0);
                if (blank(str(n, "AttachmentDisplayName"))) n.addProperty("AttachmentDisplayName", str(n, "AttachmentName"));
                atts.add(n);
            } else if (a.num("AttachmentAction") == 2) {
                JsonObject old = a.num("AttachmentID") != 0 ? find(atts, "AttachmentID", a.str("AttachmentID"))
                        : find(atts, "AttachmentName", a.str("AttachmentName"));
                if (old == null) return "An attachment to remove could not be found.";
                atts.remove(old);
            }
        }
        return null;
    }

    private JsonObject cancel(Session s, Req q) {
        JsonObject t = own(s, q.str("DaysheetsReference"));
        if (t == null || !on(t, "CanBeCancelled") || num(t, "TimesheetStatusID") != OPEN)
            return fail("This shift can't be cancelled.", "DaysheetsReference");
        t.addProperty("TimesheetStatusID", CANCELLED);
        t.addProperty("CanBeCancelled", false);
        t.addProperty("AllowRateShift", false);
        return ok();
    }

    private JsonObject rate(Session s, Req q) {
        JsonObject t = own(s, q.str("DaysheetsReference"));
        if (t == null || !on(t, "AllowRateShift") || q.list("Answers").isEmpty()) return fail("This shift can't be rated.", "DaysheetsReference");
        Set<String> questions = new HashSet<>();
        for (JsonElement d : content(s.business, "disclaimers"))
            if (str(d.getAsJsonObject(), "Type").equals("rate_shift_question")) questions.add(str(d.getAsJsonObject(), "Title"));
        JsonArray answers = new JsonArray();
        for (Req a : q.list("Answers")) {
            if (!questions.contains(String.valueOf(a.num("QuestionID"))) || a.num("AnswerRating") < 1 || a.num("AnswerRating") > 5)
                return fail("A rating is not valid.", "Answers");
            answers.add(a.json());
        }
        t.add("_ratings", answers);
        t.addProperty("AllowRateShift", false);
        return ok();
    }

    // ---- customers

    private JsonObject customer(int business, String number) {
        JsonObject c = find(root.getAsJsonArray("customers"), "CustomerNumber", number);
        return c != null && num(c, "_business") == business ? c : null;
    }

    private JsonObject clientUsers(Session s, Req q) {
        JsonObject c = customer(s.business, q.str("CustomerNumber"));
        if (c == null) return fail("That client could not be found.", "CustomerNumber");
        JsonObject r = ok();
        r.addProperty("Count", c.getAsJsonArray("ClientUsers").size());
        r.addProperty("TimesheetPrefix", str(c, "TimesheetPrefix"));
        r.add("ClientUsers", c.getAsJsonArray("ClientUsers"));
        return r;
    }

    private JsonObject authorisers(Session s, Req q) {
        JsonObject c = customer(s.business, q.str("CustomerNumber"));
        if (c == null) return fail("That client could not be found.", "CustomerNumber");
        JsonArray list = new JsonArray();
        for (JsonElement a : c.getAsJsonArray("Authorisers")) if (!on(a.getAsJsonObject(), "_archived")) list.add(a);
        JsonObject r = ok();
        r.addProperty("Count", list.size());
        r.addProperty("AllowNewAuthoriser", on(c, "AllowNewAuthoriser"));
        r.addProperty("NewAuthoriserMessage", str(c, "NewAuthoriserMessage"));
        r.add("Authorisers", list);
        return r;
    }

    private JsonObject updateAuthoriser(Session s, Req q) {
        JsonObject c = customer(s.business, q.str("CustomerNumber"));
        if (c == null) return fail("That client could not be found.", "CustomerNumber");
        String name = q.str("AuthoriserName"), email = q.str("AuthoriserEmail");
        boolean notify = q.bool("EmailAuthorisationNotification");
        if (blank(name) && !q.bool("ArchiveAuthoriser")) return fail("Please enter the authoriser's name.", "AuthoriserName");
        if (notify && blank(email)) return fail("Please enter the authoriser's email address.", "AuthoriserEmail");
        JsonObject a;
        if (q.num("AuthoriserID") == 0) {
            if (!on(c, "AllowNewAuthoriser")) return fail(str(c, "NewAuthoriserMessage"), "AuthoriserID");
            a = new JsonObject();
            a.addProperty("AuthoriserID", nextId());
            c.getAsJsonArray("Authorisers").add(a);
        } else {
            a = find(c.getAsJsonArray("Authorisers"), "AuthoriserID", q.str("AuthoriserID"));
            if (a == null || on(a, "_archived")) return fail("That authoriser could not be found.", "AuthoriserID");
            if (q.bool("ArchiveAuthoriser")) {
                a.addProperty("_archived", true);
                return ok();
            }
        }
        a.addProperty("AuthoriserName", name.trim());
        a.addProperty("AuthoriserEmail", nz(email).trim());
        a.addProperty("EmailAuthorisationNotification", notify);
        return ok();
    }

    private JsonObject locations(Session s, Req q) {
        JsonObject c = customer(s.business, q.str("CustomerNumber"));
        JsonObject r = c == null ? fail("That client could not be found.", "CustomerNumber") : ok();
        JsonArray list = c == null ? new JsonArray() : c.getAsJsonArray("ValidLocations");
        r.addProperty("Count", list.size());
        r.add("ValidLocations", list);
        return r;
    }

    // ---- record of care

    private JsonObject remarksSettings() {
        JsonArray list = root.getAsJsonArray("careWorkerRemarksSettings");
        JsonObject r = ok();
        r.addProperty("Count", list.size());
        r.add("CareWorkerRemarksSettings", list);
        return r;
    }

    private static int rocStatus(JsonObject roc) {
        for (JsonElement cr : roc.getAsJsonArray("CareRecords")) if (num(cr.getAsJsonObject(), "CareRecordResponseID") == 0) return 0;
        return 1;
    }

    private static void counts(JsonObject cr) {
        cr.addProperty("CareRecordFieldCount", cr.getAsJsonArray("CareRecordFields").size());
        cr.addProperty("CareRecordNoteAttachmentCount", cr.getAsJsonArray("CareRecordNoteAttachments").size());
        cr.addProperty("CareRecordAttachmentCount", cr.getAsJsonArray("CareRecordAttachments").size());
    }

    /** The record of care as the app sees it: its own members plus what its timesheet says now. */
    private JsonObject rocView(JsonObject t) {
        JsonObject roc = root.getAsJsonObject("recordsOfCare").getAsJsonObject(str(t, "DaysheetsReference"));
        if (roc == null) return null;
        JsonObject v = new JsonObject();
        roc.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        int status = num(t, "TimesheetStatusID");
        v.addProperty("DaysheetsReferenceEncrypted", str(t, "DaysheetsReference"));
        v.addProperty("RecordOfCareStatus", rocStatus(roc));
        for (String k : new String[]{"ExternalSystemType", "ExternalSystemURI", "CommissionBasedShift", "TimesheetStatusID",
                "AutoTimesheetEmailOn", "AllowImageUpload", "AllowElectronicSignature", "AllowPINApproval", "AllowSelfAuthorisation", "TimesheetType"})
            if (t.has(k)) v.add(k, t.get(k));
        v.addProperty("TimesheetStatusTx", str(root.getAsJsonObject("statuses"), String.valueOf(status)));
        if (status != OPEN) v.addProperty("RecordOfCareReadOnly", 1);
        v.addProperty("CareRecordCount", roc.getAsJsonArray("CareRecords").size());
        return v;
    }

    private JsonObject recordOfCare(Session s, Req q) {
        JsonObject t = own(s, q.str("DaysheetsReference"));
        JsonObject v = t == null ? null : rocView(t);
        if (v == null) return fail("There is no record of care for this shift.", "DaysheetsReference");
        JsonObject r = ok();
        r.addProperty("Count", 1);
        r.add("RecordOfCare", v);
        return r;
    }

    private JsonObject updateCareRecord(Session s, Req q) {
        JsonObject t = own(s, q.str("DaysheetsReferenceEncrypted"));
        JsonObject v = t == null ? null : rocView(t);
        if (v == null) return fail("There is no record of care for this shift.", "DaysheetsReferenceEncrypted");
        if (num(v, "RecordOfCareReadOnly") == 1) return fail("This record of care can't be changed any more.", "DaysheetsReferenceEncrypted");
        JsonObject cr = find(v.getAsJsonArray("CareRecords"), "RecordOfCareID", q.str("RecordOfCareID"));
        if (cr == null || num(cr, "NoteID") != q.num("NoteID")) return fail("That care record could not be found.", "RecordOfCareID");
        int response = q.num("CareWorkerResponseID");
        String remarks = nz(q.str("CareWorkerRemarks"));
        if (response < 0 || response > 3) return fail("Please choose a valid response.", "CareWorkerResponseID");
        JsonObject setting = find(root.getAsJsonArray("careWorkerRemarksSettings"), "ResponseID", String.valueOf(response));
        if (setting != null && num(setting, "IsMandatory") == 1 && blank(remarks)) return fail("Please enter your remarks.", "CareWorkerRemarks");
        if (remarks.length() > num(v, "CareWorkerRemarksMaxChars")) return fail("Your remarks are too long.", "CareWorkerRemarks");
        JsonObject rating = cr.getAsJsonObject("CareRecordNoteRating");
        Map<JsonObject, Integer> answers = new HashMap<>();
        for (Req a : q.list("RatingQuestionAnswers")) {
            JsonObject question = rating == null ? null : find(rating.getAsJsonArray("RatingQuestions"), "RatingQuestionID", a.str("RatingQuestionID"));
            if (question == null || find(question.getAsJsonArray("RatingAnswers"), "RatingAnswerID", a.str("AnswerID")) == null)
                return fail("A survey answer is not valid.", "RatingQuestionAnswers");
            answers.put(question, a.num("AnswerID"));
        }
        JsonArray atts = cr.getAsJsonArray("CareRecordAttachments").deepCopy();
        String error = attachmentChanges(atts, q.list("CareRecordAttachments"));
        if (error != null) return fail(error, "CareRecordAttachments");
        cr.addProperty("CareRecordResponseID", response);
        cr.addProperty("CareWorkerRemarks", remarks);
        answers.forEach((question, id) -> question.addProperty("EmployeeRatingAnswerID", id));
        cr.add("CareRecordAttachments", atts);
        counts(cr);
        JsonObject r = ok();
        for (String k : new String[]{"DaysheetsReferenceEncrypted", "ExternalSystemType", "ExternalSystemURI", "CommissionBasedShift",
                "TimesheetStatusID", "TimesheetStatusTx", "AutoTimesheetEmailOn", "AllowImageUpload", "AllowElectronicSignature",
                "AllowPINApproval", "AllowSelfAuthorisation", "TimesheetType", "ROCHeaderFields"})
            if (v.has(k)) r.add(k, v.get(k));
        t.addProperty("RecordOfCareStatus", rocStatus(root.getAsJsonObject("recordsOfCare").getAsJsonObject(str(t, "DaysheetsReference"))));
        r.add("RecordOfCareStatus", t.get("RecordOfCareStatus"));
        r.addProperty("Count", 1);
        r.add("CareRecord", cr);
        return r;
    }

    private JsonObject careRecordAttachment(Session s, Req q) {
        JsonObject t = own(s, q.str("DaysheetsReferenceEncrypted"));
        JsonObject v = t == null ? null : rocView(t);
        JsonObject cr = v == null ? null : find(v.getAsJsonArray("CareRecords"), "RecordOfCareID", q.str("RecordOfCareID"));
        JsonObject a = null;
        if (cr != null && num(cr, "NoteID") == q.num("NoteID")) {
            a = find(cr.getAsJsonArray("CareRecordAttachments"), "AttachmentID", q.str("AttachmentID"));
            if (a == null) a = find(cr.getAsJsonArray("CareRecordNoteAttachments"), "AttachmentID", q.str("AttachmentID"));
        }
        if (a == null || !a.has("_data")) return fail("That attachment could not be found.", "AttachmentID");
        JsonObject copy = a.deepCopy(), r = ok();
        copy.addProperty("AttachmentData", str(a, "_data"));
        r.addProperty("DaysheetsReferenceEncrypted", str(t, "DaysheetsReference"));
        r.add("CareRecordAttachment", copy);
        return r;
    }

    // ---- personal details

    private JsonObject personalDetails(Session s) {
        JsonObject r = ok();
        r.add("PersonalDetails", s.user.getAsJsonObject("details"));
        return r;
    }

    private JsonObject bank(String bsb) {
        String digits = nz(bsb).replace("-", "").trim();
        return digits.matches("\\d{6}") ? find(root.getAsJsonArray("banks"), "BSB", digits) : null;
    }

    /** Given name and surname stay as they are: the app locks them (changed through the office). */
    private JsonObject updatePersonalDetails(Session s, Req q) {
        if (!blank(q.str("BSB")) && bank(q.str("BSB")) == null) return fail("The BSB you entered is not valid.", "BSB");
        JsonObject d = s.user.getAsJsonObject("details"), address = d.getAsJsonObject("Address"), bank = d.getAsJsonObject("BankDetails");
        d.addProperty("PreferredName", q.str("PreferredName"));
        d.addProperty("Phone2", q.str("MobilePhone"));
        d.addProperty("Phone1", q.str("HomePhone"));
        d.addProperty("AboriginalOrTSI", q.str("aboriginalOrTSI"));
        address.addProperty("Address1", q.str("Street"));
        address.addProperty("Address3", q.str("City"));
        address.addProperty("State", q.str("State"));
        address.addProperty("PostCode", q.str("PostCode"));
        bank.addProperty("BSB", q.str("BSB"));
        bank.addProperty("AccountNumber", q.str("AccountNumber"));
        bank.addProperty("AccountName", q.str("AccountName"));
        return personalDetails(s);
    }

    private JsonObject validateBsb(Req q) {
        JsonObject b = bank(q.str("BSB"));
        if (b == null) return fail(null, "BSB");
        JsonObject r = ok();
        r.addProperty("BankShortName", str(b, "BankShortName"));
        return r;
    }

    // ---- shift calendar

    /** The iCalendar text of the token's user's shifts, or null for an unknown token. */
    String calendar(String token) {
        Session s = sessions.get(token);
        if (s == null) return null;
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss");
        StringBuilder b = new StringBuilder("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//ehca-local//shifts//EN\r\n");
        b.append("X-WR-CALNAME:").append(ical(str(s.user.getAsJsonObject("details"), "GivenName") + "'s shifts")).append("\r\n");
        for (JsonElement b2 : s.user.getAsJsonArray("businesses")) {
            Session each = new Session(s.user, b2.getAsInt());
            for (JsonObject t : mine(each)) {
                if (num(t, "TimesheetStatusID") == CANCELLED) continue;
                LocalDate day = LocalDate.parse(str(t, "ShiftDate"));
                LocalTime from = LocalTime.parse(str(t, "ShiftStartTime")), to = LocalTime.parse(str(t, "ShiftFinishTime"));
                b.append("BEGIN:VEVENT\r\nUID:").append(str(t, "DaysheetsReference")).append("@ehca-local\r\n");
                b.append("DTSTAMP:").append(f.format(Instant.now().atOffset(ZoneOffset.UTC))).append("Z\r\n");
                b.append("DTSTART:").append(f.format(day.atTime(from))).append("\r\n");
                b.append("DTEND:").append(f.format((to.isAfter(from) ? day : day.plusDays(1)).atTime(to))).append("\r\n");
                b.append("SUMMARY:").append(ical(str(t, "Role") + " at " + str(t, "Facility"))).append("\r\n");
                b.append("LOCATION:").append(ical(str(t.getAsJsonObject("Location"), "LocationName"))).append("\r\n");
                b.append("DESCRIPTION:").append(ical(str(business(each.business), "BusinessShortName") + " - " + str(t, "Award")
                        + " - " + str(root.getAsJsonObject("statuses"), str(t, "TimesheetStatusID")))).append("\r\nEND:VEVENT\r\n");
            }
        }
        return b.append("END:VCALENDAR\r\n").toString();
    }

    private static String ical(String s) {
        return s.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n");
    }

    // ---- helpers

    private JsonObject business(int id) {
        return find(root.getAsJsonArray("businesses"), "BusinessID", String.valueOf(id));
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private int nextId() {
        JsonObject c = root.getAsJsonObject("counters");
        int id = c.get("id").getAsInt();
        c.addProperty("id", id + 1);
        return id;
    }

    /** Applies the change; where it moves the times, meal break or sleepovers, the hours follow them. */
    private static void apply(JsonObject t, JsonObject ch) {
        boolean hours = Set.of("ShiftStartTime", "ShiftFinishTime", "MealBreak", "Sleepover", "SleepComponents").stream()
                .anyMatch(k -> ch.has(k) && !ch.get(k).equals(t.get(k)));
        ch.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
        if (hours) t.addProperty("RosteredHours", hours(t));
    }

    /** As the review screen counts: the shift less its meal break and selected sleepovers, 2 places, never below 0. */
    private static double hours(JsonObject t) {
        double h = span(str(t, "ShiftStartTime"), str(t, "ShiftFinishTime")) - num(t, "MealBreak") / 60.0;
        if (on(t, "Sleepover") && t.has("SleepComponents"))
            for (JsonElement e : t.getAsJsonArray("SleepComponents"))
                h -= span(str(e.getAsJsonObject(), "SleepFrom"), str(e.getAsJsonObject(), "SleepTo"));
        return Math.max(0, Math.round(h * 100) / 100.0);
    }

    /** Hours from one HH:mm to the next, past midnight when the second is earlier; equal times give 0. */
    private static double span(String from, String to) {
        int minutes = LocalTime.parse(to).toSecondOfDay() / 60 - LocalTime.parse(from).toSecondOfDay() / 60;
        return (minutes < 0 ? minutes + 1440 : minutes) / 60.0;
    }

    private static void loadFiles(JsonElement e, Path dir) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> loadFiles(x, dir));
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.has("_file")) {
            try {
                o.addProperty("_data", Base64.getEncoder().encodeToString(Files.readAllBytes(dir.resolve(str(o, "_file")))));
            } catch (IOException x) {
                throw new UncheckedIOException(x);
            }
        }
        o.entrySet().forEach(x -> loadFiles(x.getValue(), dir));
    }

    static int compareVersions(String a, String b) {
        String[] x = nz(a).split("\\."), y = nz(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        if (list == null || value == null) return null;
        for (JsonElement e : list)
            if (e.isJsonObject() && e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value.trim()))
                return e.getAsJsonObject();
        return null;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("Success", true);
        return o;
    }

    private static JsonObject fail(String message, String field) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", false);
        if (message != null) o.addProperty("ResponseMessage", message);
        o.addProperty("ErrorField", field);
        return o;
    }

    private static JsonObject message(JsonObject o, String title, String text) {
        o.addProperty("ResponseTitle", title);
        o.addProperty("ResponseMessage", text);
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static int num(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsInt();
    }

    private static boolean on(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
