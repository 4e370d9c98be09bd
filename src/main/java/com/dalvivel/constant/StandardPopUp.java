/*
 * Holds the English messages that the app shows when an input check fails, when the network is
 * down, when an email has been sent or when the user is asked to confirm exit. Each message is a
 * public static String that callers read by name. The class has no methods, and nothing needs to
 * be called first.
 */
package com.dalvivel.constant;

public class StandardPopUp {



    /**
     * These fields are static but not final. An assignment anywhere replaces the text for every
     * later reader in the process, so wording changes are made here rather than at each call site.
     */
    public static String PROFILEPIC = "Please upload the profile picture";
    public static String GENDER = "Please select gender.";
    public static String USERNAMEANDEMAIL = "Please enter your username or email id .";
    public static String SEARCH = "Please enter aearch type .";
    public static String USERID = "Please choose an userid.";
    public static String FULLNAME = "Please enter your full fame.";
    public static String FULLNAME_SPACE = "Please remove spaces from the full fame.";
    public static String FULLNAME_ONLYALFABATIC = "Please do not use special characters in the full Name field.";

    public static String ONLYALFABATIC = "Name must contain only alphabets.";
    public static String USERNAMESPACE = "Please remove spaces from the user name.";
    /**
     * The 6 exists only in this wording. Whatever code tests the username length has to use the
     * same bound, or the prompt will disagree with the check.
     */
    public static String USERNAMELENGTH = "Username must be greater than or equal to 6 characters";
    public static String FIRSTNAMELENGTH = "Name must be greater than or equal to 3 characters.";
    public static String OTP = "Please enter OTP code.";
    /**
     * RECORD_TIME and AUDIO below carry nearly the same prompt as separate fields, so editing one
     * leaves the other's text unchanged.
     */
    public static String RECORD_TIME ="Please record audio";
    public static String SET_DOB = "Please enter birth date.";

    public static String ADDRESS = "Please enter address.";
    public static String MESSAGE = "Please enter message.";

    public static String EDUCTION = "Please enter eduction.";
    public static String ABOUTME = "Please enter about you.";
    public static String PHONENOLIMIT = "Please enter a valid phone number.";
    public static String EMAILVALIDATION = "Please provide a valid e-mail Id.";
    public static String CITY = "Please enter your city.";
    public static String CITYLENGTH = "City must be greater than or equal to 3 characters.";
    public static String AUDIO = "Please record the audio.";
    public static String AGE = "Please enter age.";

    public static String REGISTER_NO = "Please enter your medical practice registration Number.";
    public static String REGISTER_YEAR = "Please enter year of  registration.";
    public static String REGISTERYEAR_LIMIT = "Please enter a valid year of registration.";

    public static String EXPERIENCE = "Please enter year of experience.";
    public static String EXPERIENCE_LIMIT = "Please enter a valid year in the experience section.";
    /**
     * The message names neither the email nor the password as the wrong one, so it fits any failed
     * pairing of the two.
     */
    public static String INVALID = "Invalid email address or password.";
    public static String OLDPASSWORD = "Please enter your old password.";
    /**
     * The bounds 5 and 12 live only in this text. A length check elsewhere must keep the same
     * inclusive range for the message to stay accurate.
     */
    public static String PASSWORD_LENGTH = "Password must have min 5 and max 12 characters.";

    public static String DESINATION = "Please enter your desination.";
    public static String COMPANY = "Please enter Your company name.";

    public static String INVALIDOLDPASSWORD ="Please enter correct old password";
    /**
     * INVALIDPASSWORD further down reports the same mismatch in other words. The two are
     * independent fields, so each must be edited on its own.
     */
    public static String INVALIDNEWPASSWORD = "New password and confirm password should be same";
    public static String EMAILLOGIN = "Please enter your email address.";
    public static String SenderName ="Please enter sender name.";
    public static String Mail_Sub = "Please enter subject.";
    public static String Mail_Detail = "Please enter detail.";


    public static String SEARCHDRVALUE = "Please enter some values.";

    public static String TITEL = "Please enter titel.";
    public static String DESCRIPTION ="Please enter discription.";

    /**
     * The shorter INTERNETERRORHEADING below reads as a title for this body text, so a dialog that
     * shows both takes one from each field.
     */
    public static String INTERNETERROR = "Please check your internet connection";
    public static String INTERNETERRORHEADING = "Connection failed";
    public static String PASSWORDSENT_MSG = "Instructions has been sent to your email id";

    /**
     * This message is phrased as a yes/no question. The single "ok" button of Utils.showDialog
     * gives no way to answer no.
     */
    public static String APPEXIT_MSG = "Do you want to exit?";

    public static String USERNAME = "Please enter Username.";
    public static String PASSWORD = "Please enter Password.";
    public static String FIRSTNAME = "Please enter your first name.";
    public static String STORY_TITLE = "Please enter story title";
    public static String STORY_DESCRIPTION = "Please enter story description";
    public static String LASTNAME = "Please enter your last name.";
    public static String EMAIL = "Please enter your email id.";
    /**
     * This differs from EMAILVALIDATION only in wording. Utils.EmailRegex is the pattern in this
     * package that an address can be tested against before either message is shown.
     */
    public static String INVALIDEMAIL = "Please enter a valid email address.";
    public static String CONFIRMPASSWORD = "Please enter confirm password.";
    public static String INVALIDPASSWORD ="Enter password and confirm password should be same";
    public static String DOB = "Please enter your date of birth.";
    public static String PHONENO ="Please enter your mobile number";
    /**
     * This repeats the meaning of PHONENOLIMIT with different wording. The two stay separate, so
     * callers show whichever field they name.
     */
    public static String PHONENO_VALID ="Please enter a valid mobile number.";
    public static String COUNTRY = "Please choose your country.";
    public static String PICTURE_PATH = "Please select profile image.";

    public static String AUDIO_TITLE = "Please enter audio title";
    public static String ALBUM_NAME = "Please enter album name.";
    public static String ALBUM_DESC = "Please enter description.";
    public static String Title = "Please enter title";
    public static String PLACEBIRTH = "Please enter place of birth.";
    /**
     * Like GENDER and COUNTRY, this says "select" or "choose" rather than "enter", which fits a
     * picker rather than typed input.
     */
    public static String DOD = "Please select date of death.";
    public static String PLACEDEATH = "Please enter place of death.";

}
