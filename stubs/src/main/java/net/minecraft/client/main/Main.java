// Stand-in for Minecraft's client main class with Fabric: the host's part for this mod and no more.
// It calls the main and client entrypoints from fabric.mod.json, starts the integrated server with three
// worlds, registers commands, fires SERVER_STARTED, joins one player and runs the tick loop with the client
// ticking along. Each line on standard input is the player's input, run on the game thread; what the player
// would see is printed.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Main {
	/** Ticks a jump keeps the player off the ground, as a real jump does. */
	private static final int JUMP_TICKS = 12;

	public final MinecraftServer server;
	public final class_310 client;
	public final class_3222 player;
	private int airTicks;
	private int chatShown;

	private Main(MinecraftServer server, class_310 client, class_3222 player) {
		this.server = server;
		this.client = client;
		this.player = player;
	}

	/** What the real client and the integrated server do before the first tick. */
	public static Main setup(Path gameDir, int permissionLevel) {
		FabricLoader loader = FabricLoader.getInstance();
		loader.setGameDir(gameDir);
		class_310 client = new class_310(854, 480, language(gameDir));
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

		MinecraftServer server = new MinecraftServer();
		CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(), new class_7157(), class_2170.class_5364.field_25421);
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);

		class_3218 overworld = server.method_30002();
		class_3222 player = new class_3222(server, overworld, "Player", permissionLevel);
		class_2338 spawn = overworld.method_43126();
		player.method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
		player.method_24830(true);
		overworld.method_8649(player);
		// The player joins by being added to the list, with no network connection or login as
		// Minecraft's player manager performs.
		server.method_3760().method_14571().add(player);
		client.field_1724 = new class_746("Player");
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new PacketSender() {}, server);
		return new Main(server, client, player);
	}

	/** The client language as the game's options.txt keeps it ("lang:tr_tr"), en_us without one. */
	private static String language(Path gameDir) {
		try {
			return Files.readAllLines(gameDir.resolve("options.txt")).stream().filter(line -> line.startsWith("lang:")).findFirst().orElse("lang:en_us").substring(5);
		} catch (java.io.IOException e) {
			return "en_us";
		}
	}

	/** One game tick: the server, then the client. */
	public void tick() {
		// A jump always lands after JUMP_TICKS ticks, whatever lies below; in Minecraft gravity
		// and collision decide when the player is on the ground.
		if (airTicks > 0 && --airTicks == 0) player.method_24830(true);
		// Server and client tick in turn on one thread here, whereas Minecraft runs the integrated
		// server on its own thread, so server-thread checks and task queueing behave differently.
		server.method_3748();
		client.method_1574();
	}

	/** The chat lines that arrived since the last call, without formatting codes. */
	public String newChat() {
		StringBuilder out = new StringBuilder();
		List<class_2561> chat = player.chat;
		for (; chatShown < chat.size(); chatShown++) {
			out.append("[chat] ").append(chat.get(chatShown).getString().replaceAll("§.", "")).append('\n');
		}
		return out.toString();
	}

	/** Runs one line of the player's input on the game thread and returns what it shows. */
	public String input(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "break": {
					class_2338 pos = pos(words, 1);
					String block = player.method_51469().method_8320(pos).toString();
					// The block breaks at once, with no mining progress over ticks as a client's
					// attack would build in survival.
					return player.field_13974.method_14266(pos) ? "broke " + block + " at " + pos : "nothing to break at " + pos;
				}
				case "set": {
					class_2338 pos = pos(words, 1);
					class_2248 block = class_7923.field_41175.method_10223(class_2960.parse(words[4]));
					if (block == null) return "no block " + words[4];
					player.method_51469().method_8501(pos, block.method_9564());
					return "set " + block + " at " + pos;
				}
				case "hold": {
					class_1792 item = class_7923.field_41178.method_10223(class_2960.parse(words[1]));
					if (item == null) return "no item " + words[1];
					class_1661 inventory = player.method_31548();
					inventory.method_5447(inventory.field_7545, new class_1799(item));
					return "holding " + inventory.method_5438(inventory.field_7545);
				}
				case "move":
					player.method_20620(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
					return "moved to " + player.method_24515();
				case "jump":
					player.method_24830(false);
					player.method_18800(0, 0.42, 0);
					airTicks = JUMP_TICKS;
					return "jumped";
				case "hud": {
					class_332 context = new class_332();
					HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0f);
					return context.drawn.isEmpty() ? "(the HUD draws nothing)" : String.join("\n", context.drawn);
				}
				case "menu":
					for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
						client.method_1507(api.getModConfigScreenFactory().create(client.field_1755));
					}
					return screen();
				case "click": {
					class_339 widget = widget(words[1]);
					double x = widget.method_46426() + widget.method_25368() / 2.0;
					double y = widget.method_46427() + widget.method_25364() / 2.0;
					client.field_1755.method_25402(x, y, 0);
					if (client.field_1755 != null) client.field_1755.method_25406(x, y, 0);
					return screen();
				}
				case "type": {
					class_339 widget = widget(words[1]);
					// The field is clicked at its corner and emptied before typing, whereas typing
					// in Minecraft keeps the text already there.
					client.field_1755.method_25402(widget.method_46426() + 1, widget.method_46427() + 1, 0);
					if (widget instanceof class_342 field) field.method_1852("");
					String[] parts = line.trim().split("\\s+", 3);
					String text = parts.length > 2 ? parts[2] : "";
					for (char c : text.toCharArray()) client.field_1755.method_25400(c, 0);
					return screen();
				}
				case "scroll":
					if (client.field_1755 == null) return "no screen is open";
					client.field_1755.method_25401(client.method_22683().method_4486() / 2.0, client.method_22683().method_4502() / 2.0, Double.parseDouble(words[1]));
					return screen();
				case "look":
					return look();
				default:
					if (words[0].startsWith("/")) {
						// Slash lines go straight to the server's dispatcher with the player's
						// command source instead of through a chat command packet.
						server.method_3734().method_44252(player.method_5671(), line.trim());
						return "";
					}
					return "unknown input: " + line + " (try /kc-events, break X Y Z, set X Y Z ID, hold ID, move X Y Z, jump, hud, menu, click N, type N TEXT, scroll N, look, quit)";
			}
		} catch (RuntimeException e) {
			return "cannot do that: " + e;
		}
	}

	private static class_2338 pos(String[] words, int from) {
		return new class_2338(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	private class_339 widget(String number) {
		if (client.field_1755 == null) throw new IllegalStateException("no screen is open");
		return (class_339) client.field_1755.method_25396().get(Integer.parseInt(number));
	}

	/** The open screen: its widgets, numbered, and the text its render draws. */
	public String screen() {
		class_437 screen = client.field_1755;
		if (screen == null) return "no screen is open";
		StringBuilder out = new StringBuilder("screen: " + screen.method_25440().getString() + "\n");
		List<? extends class_364> children = screen.method_25396();
		for (int i = 0; i < children.size(); i++) {
			class_339 widget = (class_339) children.get(i);
			out.append(String.format("  %d %s at %d,%d %dx%d%s%s%n", i,
					widget instanceof class_342 field ? "field \"" + field.method_1882() + "\"" : "button \"" + widget.method_25369().getString() + "\"",
					widget.method_46426(), widget.method_46427(), widget.method_25368(), widget.method_25364(),
					widget.field_22763 ? "" : " inactive", widget.field_22764 ? "" : " hidden"));
		}
		class_332 context = new class_332();
		screen.method_25394(context, -1, -1, 0);
		for (String drawn : context.drawn) {
			if (drawn.startsWith("text")) out.append("  ").append(drawn).append('\n');
		}
		return out.toString().stripTrailing();
	}

	/** The player's state, then the entities and the placed blocks near them. */
	public String look() {
		class_3218 world = player.method_51469();
		StringBuilder out = new StringBuilder(String.format("%s in %s at %.1f %.1f %.1f%s, health %.1f/%.1f%n",
				player, world.method_27983(), player.method_23317(), player.method_23318(), player.method_23321(),
				player.method_24828() ? "" : " (in the air)", player.method_6032(), player.method_6063()));
		if (player.method_14242() != player) out.append("  camera ").append(player.method_14242()).append('\n');
		out.append("  effects: ").append(player.method_6026()).append('\n');
		class_1661 inventory = player.method_31548();
		for (int i = 0; i < inventory.method_5439(); i++) {
			if (!inventory.method_5438(i).method_7960()) {
				out.append("  slot ").append(i).append(i == inventory.field_7545 ? " (held)" : "").append(": ").append(inventory.method_5438(i)).append('\n');
			}
		}
		class_2338 at = player.method_24515();
		for (class_1297 entity : world.method_27909()) {
			if (entity == player || Math.abs(entity.method_23317() - player.method_23317()) > 32 || Math.abs(entity.method_23321() - player.method_23321()) > 32) continue;
			out.append("  entity ").append(entity);
			if (entity instanceof class_1308 mob) {
				if (mob.method_5968() != null) out.append(", target ").append(mob.method_5968());
				if (mob.method_17326()) out.append(", persistent");
				if (mob.method_6109()) out.append(", baby");
				if (!mob.method_6118(class_1304.field_6173).method_7960()) out.append(", holding ").append(mob.method_6118(class_1304.field_6173));
			}
			if (entity instanceof class_1541 tnt) out.append(", fuse ").append(tnt.method_6969());
			if (entity.method_5854() != null) out.append(", riding ").append(entity.method_5854().method_5864());
			if (entity instanceof class_1309 living && living != player && !living.method_5805()) out.append(", dead");
			out.append('\n');
		}
		world.placedBlocks().entrySet().stream()
				.filter(e -> Math.abs(e.getKey().method_10263() - at.method_10263()) <= 16 && Math.abs(e.getKey().method_10260() - at.method_10260()) <= 16
						&& Math.abs(e.getKey().method_10264() - at.method_10264()) <= 32 && e.getValue() != world.terrainAt(e.getKey()))
				.sorted((a, b) -> a.getKey().toString().compareTo(b.getKey().toString()))
				.forEach(e -> out.append("  block ").append(e.getValue()).append(" at ").append(e.getKey()).append('\n'));
		return out.toString().stripTrailing();
	}

	public static void main(String[] args) throws InterruptedException {
		Path gameDir = Path.of(".");
		int permissionLevel = 4;
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
			else if (args[i].equals("--permissionLevel")) permissionLevel = Integer.parseInt(args[i + 1]);
		}
		Main game = setup(gameDir, permissionLevel);
		BlockingQueue<String> input = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			java.util.Scanner scanner = new java.util.Scanner(System.in);
			while (scanner.hasNextLine()) input.add(scanner.nextLine());
			input.add("quit");
		}, "stdin");
		reader.setDaemon(true);
		reader.start();
		System.out.println("Game started: Player joined the overworld at 0 64 0. Type /kc-events, look, hud, menu or quit.");
		while (true) {
			long start = System.currentTimeMillis();
			for (String line; (line = input.poll()) != null; ) {
				if (line.isBlank()) continue;
				if (line.trim().equals("quit")) {
					// Quitting fires only SERVER_STOPPING and exits, without saving worlds or
					// firing SERVER_STOPPED as Minecraft's shutdown does.
					ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(game.server);
					System.out.print(game.newChat());
					System.out.println("Server stopped.");
					System.exit(0);
				}
				String shown = game.input(line);
				if (!shown.isEmpty()) System.out.println(shown);
				System.out.print(game.newChat());
			}
			game.tick();
			System.out.print(game.newChat());
			System.out.flush();
			// Input is handled between ticks, and the loop sleeps to about 50 ms per tick,
			// Minecraft's 20 ticks a second, with no frames rendered in between.
			Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
		}
	}
}
