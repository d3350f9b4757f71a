/*
 * Defines the fixed set of chaos events. Each one carries a Turkish and an English display name
 * and announcement message. The localized getters pick between the two pairs on every call by
 * probing the running client's language through reflection. They fall back to English on a
 * dedicated server or whenever the probe fails. A translation key is derived from each constant's
 * name, and two further getters return a display name in a fixed language without any detection.
 */
package com.example.kickchaosmod.events;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public enum ChaosEvent {
    // Düşman spawn eventleri
    SPAWN_ZOMBIES("25 Zombi Spawn", "Zombi ordusu geliyor!", "25 Zombie Spawn", "Zombie army incoming!"),
    SPAWN_CREEPERS("10 Creeper Spawn", "Creeper istilası başlıyor!", "10 Creeper Spawn", "Creeper invasion begins!"),
    SPAWN_CHARGED_CREEPER("3 Charged Creeper Spawn", "Yüklü Creeper saldırısı!", "3 Charged Creeper Spawn", "Charged Creeper attack!"),
    SPAWN_WARDEN("Warden Spawn", "Warden belirdi!", "Warden Spawn", "Warden appeared!"),
    SPAWN_CHICKEN_ZOMBIES("10 Zombi Tavuk Spawn", "Zombi tavuklar geliyor!", "10 Zombie Chickens Spawn", "Zombie chickens incoming!"),

    LAUNCH_UP("Havaya Fırlat", "Uçuş zamanı!", "Launch Up", "Flight time!"),
    BURY_PLAYER("Göm", "Toprağa gömülüyorsun!", "Bury", "You're getting buried!"),
    LOW_FOV("FOV 20", "Görüş açısı daralıyor!", "FOV 20", "Field of view narrowing!"),
    HIGH_FOV("FOV 160", "Aşırı geniş açı!", "FOV 160", "Extremely wide angle!"),

    RAIN_ANVILS("Örs Yağmuru", "Dikkat! Örslere dikkat et!", "Anvil Rain", "Watch out! Anvils falling!"),
    GIVE_SPEED("Hız Artışı", "Sürat zamanı!", "Speed Boost", "Speed time!"),
    GIVE_SLOWNESS("Yavaşlatma", "Yavaşlama efekti!", "Slowness", "Slowness effect!"),

    SPAWN_CHICKENS("Tavuk İstilası", "Tavuklar her yerde!", "Chicken Invasion",
            "Chickens everywhere!"),
    SPAWN_WITCHES("5 Cadı Spawn", "Cadılar geliyor!", "5 Witch Spawn", "Witches incoming!"),
    LIGHTNING_STRIKE("Yıldırım Çarpması", "Zeus kızdı!", "Lightning Strike", "Zeus is angry!"),

    SPAWN_RAVAGERS("Ravager Spawn", "Ravager saldırısı!", "Ravager Spawn", "Ravager attack!"),

    // Efekt eventleri
    LEVITATION("Uçuş Efekti", "Yerçekimi kayboldu!", "Levitation", "Gravity gone!"),
    BLINDNESS("Körlük", "Karanlık çöktü!", "Blindness", "Darkness falls!"),

    // TNT bomba
    TNT_RAIN("TNT Yağmuru", "Patlayıcı yağmuru başlıyor!", "TNT Rain", "Explosive rain begins!"),
    TNT_BOMB("TNT Bomba", "TNT patlaması!", "TNT Bomb", "TNT explosion!"),

    SPAWN_PHANTOMS("3 Phantom Spawn", "Phantom sürüsü yaklaşıyor!", "3 Phantom Spawn", "Phantom horde approaching!"),
    MINING_FATIGUE("Madenci Yorgunluğu", "Kazma hızın düştü!", "Mining Fatigue", "Mining speed decreased!"),
    NAUSEA("Mide Bulantısı", "Her şey dönüyor!", "Nausea", "Everything's spinning!"),
    SPAWN_PILLAGERS("Yağmacı Grubu", "Yağmacılar saldırıyor!", "Pillager Group", "Pillagers attacking!"),

    SPAWN_EVOKER("Evoker Spawn", "Evoker saldırısı!", "Evoker Spawn", "Evoker attack!"),
    EXTREME_FOV("Dünyayı Ters Çevir", "Dünyayı ters çevirdin!", "Flip World", "You flipped the world!"),

    SPAWN_LUCKY_BLOCK("Şanslı Blok", "Şanslı blok belirdi!", "Lucky Block", "Lucky block appeared!"),
    SPAWN_3_LUCKY_BLOCK("3 Şanslı Blok", "Şanslı bloklar belirdi!", "3 Lucky Blocks", "Lucky blocks appeared!"),
    SPAWN_SILVERFISH("5 Silverfish Spawn", "Silverfish saldırısı!", "5 Silverfish Spawn", "Silverfish attack!"),
    MATRIX("Matrix", "Matrix efekti!", "Matrix", "Matrix effect!"),

    GIVE_IRON_ITEMS("Demir Eşya Ver", "Demir eşyalar!", "Give Iron Items", "Iron items!"),
    DROP_ITEMS("Eşyaları Düşür", "Eşyalarını düşürdün!", "Drop Items", "You dropped your items!"),
    HULK_JUMP("Hulk Zıplama", "Her zıplamada bir TNT patlayacak ve daha yükseğe zıplayacaksın!", "Hulk Jump",
            "Each jump spawns a TNT explosion and higher jump!"),
    PEACEFUL_STRIP("Barışçıl",
            "Tüm okları, yayları, kılıçları ve zırhları envanterinden siler!", "Peaceful Strip",
            "Removes arrows, bows, swords and armor from your inventory!"),
    CURSE_ITEM("Lanetli Eşya", "Lanetli eşya!", "Curse Item", "Cursed item!"),
    /**
     * The translation key is built from the constant name, so this one yields
     * "event.kickchaosmod.imortaluz_hazinesi", and renaming any constant changes its key.
     */
    IMORTALUZ_HAZINESI("PlayerOne Hazinesi", "Parlayan özel kazma verilir; yavaş ama çift drop sağlar!", "PlayerOne Treasure", "A glowing special pickaxe is granted; slow but doubles drops!"),

    EVENT_TIME("Oylama Süresi", "Sonraki 3 oylama 20 saniye olacak!", "Vote Time", "Next 3 votings will be 20 seconds!"),
    TELEPORT_OVERWORLD("Dünyaya Işınlan", "Dünyaya ışınlanacaksın!", "Teleport to Overworld", "You will be teleported to the Overworld!"),
    VEIN_MINER("Vein Miner", "10 dakika boyunca veinminer gücü!", "Vein Miner", "Veinminer power for 10 minutes!"),
    LUMBERJACK("Oduncu", "10 dakika boyunca oduncu gücü!", "Lumberjack", "Lumberjack power for 10 minutes!"),
    LUCKY_DIG("Şanslı Kazı", "Kırılan blok rastgele item düşürebilir!", "Lucky Dig", "Broken blocks may drop random items!"),
    NO_FALL("Düşmek Yok", "3x3 cam ile düşmen engellenecek!", "No Fall", "Glass will be placed to prevent falls!"),
    FAKE_TELEPORT("Sahte Işınlanma", "Işınlanma efekti!", "Fake Teleport", "Teleport effect!"),
    TELEPORT_UPSIDE("Uzay Katına git", "Uzay katına gittin!", "Go to Space", "You went to space!"),
    ONE_HEART("1 Kalp", "1 kalbin var!", "1 Heart", "You have 1 heart!"),
    HALF_HEART("Yarım Kalp", "Yarım kalbin var!", "Half Heart", "You have half a heart!"),
    TELEPORT_NETHER("Nether'a Işınlan", "Nether'a ışınlandın!", "Teleport to Nether", "You teleported to the Nether!"),
    TELEPORT_END("End'e Işınlan", "End'e ışınlandın ve oyunu bitir!", "Teleport to End", "You teleported to the End!"),
    FAKE_TELEPORT_END("Sahte End Işınlanma", "End'e ışınlanma efekti!", "Fake End Teleport", "End teleport effect!"),
    THREE_NICE_GIFT("PlayerTwo'nun Hediyeleri", "PlayerTwo'nun güzel hediyeleri!", "PlayerTwo's Gifts", "PlayerTwo's wonderful gifts!"),
    WITHER_CURSE("Wither'in Laneti", "Wither'in laneti!", "Wither's Curse", "Wither's curse!"),
    INVENTORY_FORCE_STACK_ONE("Envanterdeki tüm itemların sayısını 1 e düşür", "Envanterdeki tüm itemların sayısını 1 e düşürdün!", "Set All Items to 1", "All item stacks reduced to 1!"),
    DONT_LEAVE_GRASS_BLOCK("Çimenden Sakın Çıkma", "Çimenden çıkma zorlaştı!", "Don't Leave Grass", "Staying on grass is challenging!"),
    DONT_FOOT_ON_GRASS_BLOCK("Çimene Sakın Basma", "Çimene basma zorlaştı!", "Don't Step on Grass", "Avoiding grass is challenging!"),
    SPAWN_AXE_PIGLIN("Axe Piglin Spawn", "Axe Piglin saldırısı!", "Axe Piglin Spawn", "Axe Piglin attack!"),
    RANDOM_EVENT("Rastgele Olay", "Rastgele bir olay gerçekleşti!", "Random Event", "A random event occurred!"),
    GIVE_LUCKY_BLOCK("Şanslı Blok Ver", "Şanslı blok kazandın!", "Give Lucky Block", "You got a lucky block!"),
    TELEPORT_RANDOM("Rastgele Teleport", "Rastgele bir yere ışınlandın!", "Random Teleport", "You teleported to a random location!"),
    SPECTATOR_SPIDER("Örümcek Görüşü", "Örümcek gözüyle dünyayı gör!", "Spider Vision", "See the world through spider eyes!");

    /**
     * These four final fields are set once in the constructor, so each constant's texts stay fixed
     * at runtime.
     */
    private final String displayNameTr;
    private final String messageTr;
    private final String displayNameEn;
    private final String messageEn;

    /**
     * Parameter order is the Turkish pair and then the English pair. Swapping arguments in a
     * constant would show the wrong language without any error.
     */
    ChaosEvent(String displayNameTr, String messageTr, String displayNameEn, String messageEn) {
        this.displayNameTr = displayNameTr;
        this.messageTr = messageTr;
        this.displayNameEn = displayNameEn;
        this.messageEn = messageEn;
    }

    /**
     * The language is checked again on every call instead of being cached, so a language change on
     * the client affects the next call. Off the client this always returns the English name.
     */
    public String getDisplayName() {
        return isTurkish() ? displayNameTr : displayNameEn;
    }

    /**
     * Uses the same per-call language check as getDisplayName, so the message and the name of one
     * event always come from the same language pair at a given moment.
     */
    public String getMessage() {
        return isTurkish() ? messageTr : messageEn;
    }

    public String getTranslationKey() {
        // Locale.ROOT keeps the lowercasing independent of the JVM default locale. Under a Turkish
        // default locale, the "I" in names such as SPAWN_WITCHES would lowercase to a dotless ı
        // and produce a key that no longer matches. For example, SPAWN_ZOMBIES gives
        // "event.kickchaosmod.spawn_zombies".
        return "event.kickchaosmod." + this.name().toLowerCase(Locale.ROOT);
    }

    // Reads the client language reflectively so the enum also loads on a dedicated server
    private static boolean isTurkish() {
        // The environment check runs before any reflection, so the class lookup below is never
        // attempted outside the client.
        if (FabricLoader.getInstance().getEnvironmentType() != EnvType.CLIENT) {
            return false;
        }
        try {
            Class<?> c = Class.forName("net.minecraft.class_310");
            // The static no-argument method is invoked with a null receiver. If it returns null,
            // the result is English.
            Object client = c.getMethod("method_1551").invoke(null);
            if (client == null)
                return false;
            // The second lookup is an instance method called on the object obtained above. A null
            // result again falls back to English instead of failing on the next call.
            Object languageManager = c.getMethod("method_1526").invoke(client);
            if (languageManager == null)
                return false;
            // String.valueOf turns a null return into the text "null", which contains no "tr", so
            // that case also resolves to English.
            String language = String
                    .valueOf(languageManager.getClass().getMethod("method_4669").invoke(languageManager));
            // This is a substring match on the lowercased value: a code such as "tr_tr" returns
            // true, while "en_us" returns false.
            return language.toLowerCase().contains("tr");
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Returns the stored English name directly, skipping language detection, so the result is the
     * same on client and server.
     */
    public String getEnglishDisplayName() {
        return displayNameEn;
    }

    /**
     * Returns the stored Turkish name directly, skipping language detection, so the result is the
     * same on client and server.
     */
    public String getTurkishDisplayName() {
        return displayNameTr;
    }
}
