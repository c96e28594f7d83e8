/*
 * Lists website categories, each paired with the string resource id of its display name. The
 * constants come in a fixed order, with placeholders named EMPTY_0, EMPTY_70, EMPTY_72 and
 * EMPTY_73 whose numbers match their ordinal positions. The position of each category is therefore
 * significant: inserting, removing or reordering a constant shifts the ordinal of every constant
 * after it. Constants built with the no-argument constructor carry a resource id of 0.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.iguana.R;

public enum WebsiteCategory {
    /**
     * Ordinal 0, which puts Real_Estate at ordinal 1.
     */
    EMPTY_0,
    Real_Estate(R.string.real_estate),
    Computer_and_Internet_Security(R.string.computer_and_internet_security),
    Financial_Services(R.string.financial_services),
    Business_and_Economy(R.string.business_and_economy),
    Computer_and_Internet_Info(R.string.computer_and_internet_info),
    Auctions(R.string.auctions),
    Shopping(R.string.shopping),
    Cult_and_Occult(R.string.cult_and_occult),
    Travel(R.string.travel),
    Abused_Drugs(R.string.abused_drugs),
    Adult_and_Pornography(R.string.adult_and_pornography),
    Home_and_Garden(R.string.home_and_garden),
    Military(R.string.military),
    Social_Networking(R.string.social_networking),
    Dead_Sites(R.string.dead_sites),
    Individual_Stock_Advice_and_Tools(R.string.individual_stock_advice_and_tools),
    Training_and_Tools(R.string.training_and_tools),
    Dating(R.string.dating),
    Sex_Education(R.string.sex_education),
    Religion(R.string.religion),
    Entertainment_and_Arts(R.string.entertainment_and_arts),
    Personal_sites_and_Blogs(R.string.personal_sites_and_blogs),
    Legal(R.string.legal),
    Local_Information(R.string.local_information),
    Streaming_Media(R.string.streaming_media),
    Job_Search(R.string.job_search),
    Gambling(R.string.gambling),
    Translation(R.string.translation),
    Reference_and_Research(R.string.reference_and_research),
    Shareware_and_Freeware(R.string.shareware_and_freeware),
    Peer_to_Peer(R.string.peer_to_peer),
    Marijuana(R.string.marijuana),
    Hacking(R.string.hacking),
    Games(R.string.games),
    Philosophy_and_Political_Advocacy(R.string.philosophy_and_political_advocacy),
    Weapons(R.string.weapons),
    Pay_to_Surf(R.string.pay_to_surf),
    Hunting_and_Fishing(R.string.hunting_and_fishing),
    Society(R.string.society),
    Educational_Institutions(R.string.educational_institutions),
    Online_Greeting_cards(R.string.online_greeing_cards),
    Sports(R.string.sports),
    Swimsuits_Intimate_Apparel(R.string.swimsuits_intimate_apparel),
    Questionable(R.string.questionable),
    Kids(R.string.kids),
    Hate_and_Racism(R.string.hate_and_racism),
    Personal_Storage(R.string.personal_storage),
    Violence(R.string.violence),
    Keyloggers_and_Monitoring(R.string.keyloggers_and_monitoring),
    Search_Engines(R.string.search_engines),
    Internet_Portals(R.string.internet_portals),
    Web_Advertisements(R.string.web_advertisements),
    Cheating(R.string.cheating),
    Gross(R.string.gross),
    Web_based_email(R.string.web_based_email),
    Malware_Sites(R.string.malware_sites),
    Phishing_and_Other_Frauds(R.string.phishing_and_other_frauds),
    Proxy_Avoidance_and_Anonymizers(R.string.proxy_avoidance_and_anonymizers),
    Spyware_and_Adware(R.string.spyware_and_adware),
    Music(R.string.music),
    Government(R.string.government),
    Nudity(R.string.nudity),
    News_and_Media(R.string.news_and_media),
    Illegal(R.string.illegal),
    Content_Delivery_Networks(R.string.content_delivery_networks),
    Internet_Communications(R.string.internet_communications),
    Bot_Nets(R.string.bot_nets),
    Abortion(R.string.abortion),
    Health_and_Medicine(R.string.health_and_medicine),
    /**
     * Ordinal 70; it keeps SPAM_URLs at ordinal 71.
     */
    EMPTY_70,
    SPAM_URLs(R.string.spam_urls),
    /**
     * EMPTY_72 and EMPTY_73 hold ordinals 72 and 73, which places Dynamically_Generated_Content at
     * 74.
     */
    EMPTY_72,
    EMPTY_73,
    Dynamically_Generated_Content(R.string.dynamically_generated_content),
    Parked_Domains(R.string.parked_domains),
    Alcohol_and_Tobacco(R.string.alcohol_and_tobacco),
    Private_Ip_Address(R.string.private_ip_addresses),
    Image_and_Video_Search(R.string.image_and_video_search),
    Fashion_and_Beauty(R.string.fashion_and_beauty),
    Recreation_and_Hobbies(R.string.recreation_and_hobbies),
    Motor_Vehicles(R.string.motor_vehicles),
    Web_Hosting(R.string.web_hosting),
    /**
     * These last four constants, ordinals 83 to 86, have no display string, just like the EMPTY
     * placeholders.
     */
    Self_Harm,
    Chat,
    Child_Abuse,
    Malware_or_Phishing;

    /**
     * 0 for the placeholders and the last four constants. Since 0 is never a valid Android
     * resource id, callers must check for it before loading text.
     */
    private final int stringRes;

    WebsiteCategory() {
        this.stringRes = 0;
    }

    public int getStringRes() {
        return stringRes;
    }

    /**
     * Used by every constant that names a display string; the no-argument form above sets 0
     * instead.
     */
    WebsiteCategory(int stringRes) {
        this.stringRes = stringRes;
    }
}
