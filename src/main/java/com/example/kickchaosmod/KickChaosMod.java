/*
 * Sets up the mod on load: it registers blocks, items and config, builds the VoteManager,
 * MessageHandler and WebSocket client, and hooks server start and stop, tick, command, join and
 * block-break events. The tick hook drives the vote cycle by asking VoteManager to close an
 * expired round and to open a new one once VOTE_INTERVAL has passed. It also keeps cursed players
 * supplied with a tagged token. Per-player perks live in UUID sets that other code toggles through
 * the add, remove and is methods on the instance from getInstance, and the block-break hook reads
 * those sets.
 */
package com.example.kickchaosmod;

import com.example.kickchaosmod.commands.ModCommands;
import com.example.kickchaosmod.config.ModConfig;
import com.example.kickchaosmod.network.ModNetworking;
import com.example.kickchaosmod.registry.ModBlocks;
import com.example.kickchaosmod.registry.ModItems;
import com.example.kickchaosmod.websocket.KickWebSocketClient;
import com.example.kickchaosmod.websocket.MessageHandler;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1542;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KickChaosMod implements ModInitializer {
	public static final String MOD_ID = "kickchaosmod";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Read once, when the class loads, from the kickchaosmod.socketUrl system property, with the
	 * built-in address as fallback; both the first client and reconnectWebSocket use this value.
	 */
	private static final String SOCKET_URL = System.getProperty("kickchaosmod.socketUrl", "wss://ws-us2.pusher.com/app/YOUR_PUSHER_APP_KEY?protocol=7&client=js&version=7.6.0&flash=false");
	private KickWebSocketClient webSocketClient;
	private VoteManager voteManager;
	private MessageHandler messageHandler;
	/**
	 * Starts at zero, so on the first server tick currentTime - 0 already exceeds VOTE_INTERVAL
	 * and a vote opens at once.
	 */
	private long lastVoteTime = 0;
	private static final long VOTE_INTERVAL = 45000; // 45 segundos entre votaciones
	/**
	 * Set by SERVER_STARTED and cleared by SERVER_STOPPING, so getServer returns null before start
	 * and after shutdown begins.
	 */
	private MinecraftServer server;

	/**
	 * These sets start empty on each construction and change only through the add and remove
	 * methods below.
	 */
	private final Set<UUID> cursedPlayers = new HashSet<>();
	private final Set<UUID> veinMinerPlayers = new HashSet<>();
	private final Set<UUID> lumberjackPlayers = new HashSet<>();
	private final Set<UUID> luckyDigPlayers = new HashSet<>();
	private final Set<UUID> noFallPlayers = new HashSet<>();
	// Evita re-entrancia en el Vein Miner
	private final Set<UUID> processingVein = new HashSet<>();

	/**
	 * Order matters: voteManager must exist before MessageHandler and the listeners capture it.
	 * Anything thrown inside the outer try skips every later registration, so a failing WebSocket
	 * client constructor leaves no tick, command, join or break listeners.
	 */
	@Override
	public void onInitialize() {
		ModBlocks.registerBlocks();
		ModItems.registerItems();
		LOGGER.info("KickChaosMod!");

		// Configurate
		ModConfig.loadConfig();

		try {
			// Llamada a Vote Manager
			voteManager = new VoteManager();

			// MessageHandler'ı oluştur
			messageHandler = new MessageHandler(voteManager);

			// Obtener el ID del canal desde la configuración
			String channelId = ModConfig.getChannelId();

			// WebSocket istemcisini başlat
			webSocketClient = new KickWebSocketClient(SOCKET_URL, channelId, messageHandler);

			// Sunucu başlatıldığında referansı alacak dinleyici
			ServerLifecycleEvents.SERVER_STARTED.register(minecraftServer -> {
				this.server = minecraftServer;
			});

			ServerLifecycleEvents.SERVER_STOPPING.register(minecraftServer -> {
				this.server = null;
			});

			// Registrar el oyente de tick del servidor
			ServerTickEvents.END_SERVER_TICK.register(server -> {
				// Oylama durumunu kontrol et
				voteManager.checkVotingEnd();

				// Maldición: Asegúrese de que los jugadores siempre tengan un token maldito
				try {
					// The scan runs on every tick, so a cursed player who loses the token gets a
					// new one on the next tick. An exception ends the scan for this tick only, and
					// the vote timer below still runs.
					for (class_3222 playerEntity : server.method_3760().method_14571()) {
						if (this.isCursed(playerEntity.method_5667())) {
							boolean hasCursedToken = false;
							// Checks slot indexes 0 up to method_5439(); the first stack with the
							// kickchaosmod_cursed_token key ends the search, and that key is read
							// only after method_7985() is true.
							for (int i = 0; i < playerEntity.method_31548().method_5439(); i++) {
								class_1799 stack = playerEntity.method_31548().method_5438(i);
								if (!stack.method_7960() && stack.method_7985() && stack.method_7969().method_10545("kickchaosmod_cursed_token")) {
									hasCursedToken = true;
									break;
								}
							}
							if (!hasCursedToken) {
								try {
									// The new stack carries the same key the scan looks for, so
									// once it is in the inventory later ticks add no second one.
									class_1799 token = new class_1799(ModItems.CURSED_TOKEN);
									token.method_7977(class_2561.method_43470("Objetos malditos"));
									token.method_7948().method_10556("kickchaosmod_cursed_token", true);
									playerEntity.method_31548().method_7394(token);
								} catch (Exception e) {
									LOGGER.error("Cursed token: " + e.getMessage());
								}
							}
						}

						// iMortaluz Hazinesi: Eğer oyuncu bu kazmayı tutuyorsa kısa süreli bir etki ver
						if (playerEntity.method_6047().method_31574(ModItems.IMORTALUZ_HAZINESI_PICKAXE)) {
							// Süresi kısa, her tikte yenilenir
							playerEntity.method_6092(new class_1293(class_1294.field_5901, 60, 1, true, false, true));
						}
					}
				} catch (Exception e) {
					// ignorar
				}

				// Belirli aralıklarla yeni oylama başlat
				long currentTime = System.currentTimeMillis();
				// The interval runs from the start of the previous vote, not its end: if a vote
				// lasts longer than 45000 ms, the next one opens on the first tick after it
				// closes.
				if ((currentTime - lastVoteTime) >= VOTE_INTERVAL && !voteManager.isVotingActive()) {
					voteManager.startVoting();
					lastVoteTime = currentTime;
				}
			});

			// Registrar comandos
			CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
						ModCommands.register(dispatcher);
			});

			// Al unirse un jugador, envía el estado actual de la votación.
			ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
				ModNetworking.sendVoteState(handler.method_32311(), voteManager);
			});

			// Registro seguro de eventos de minería: ofrecemos el último "state" proporcionado por BlockBreakEvents.AFTER
			try {
				// The Fabric AFTER callback passes the state the block had before the break, which
				// each perk below compares neighbours against. Each perk has its own try, so a
				// failure in one still lets the later ones run.
				PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
					if (player == null || world == null) return;
					UUID uuid = player.method_5667();

					// Vein Miner
					try {
						// The UUID stays in processingVein while the extra breaks run, so a nested
						// event for the same player skips this step; it is removed on both the
						// normal and the exception path.
						if (this.veinMinerPlayers.contains(uuid) && !this.processingVein.contains(uuid)) {
							this.processingVein.add(uuid);
							class_2248 matched = state.method_26204();
							class_1799 tool = player.method_6047();
							if (tool != null && tool.method_7909() instanceof class_1810) {
								// Breadth-first flood from the broken position over the neighbours
								// given by class_2350.values(), following blocks equal to the
								// broken one. The origin counts toward the limit, so 128 allows at
								// most 127 extra breaks. Every examined position enters visited,
								// matching or not, so no position is checked twice.
								java.util.Deque<class_2338> queue = new java.util.ArrayDeque<>();
								java.util.Set<class_2338> visited = new java.util.HashSet<>();
								queue.add(pos);
								visited.add(pos);
								int limit = 128;
								java.util.List<class_2338> toBreak = new java.util.ArrayList<>();
								while (!queue.isEmpty() && toBreak.size() < limit) {
									class_2338 cur = queue.remove();
									toBreak.add(cur);
									for (class_2350 dir : class_2350.values()) {
										class_2338 npos = cur.method_10093(dir);
										if (visited.contains(npos)) continue;
										visited.add(npos);
										class_2680 nstate = world.method_8320(npos);
										if (nstate.method_26204() == matched) queue.add(npos);
									}
								}
								// Restaurar el daño previo de la herramienta tras romper la veta
								// The damage value is saved before the extra breaks and written
								// back afterwards, so the vein costs the tool only its first
								// break.
								int dmgBefore = tool.method_7919();
								for (class_2338 bp : toBreak) {
									if (!bp.equals(pos)) world.method_8651(bp, true, player);
								}
								try { tool.method_7974(dmgBefore); } catch (Exception ignored) {}
							}
							this.processingVein.remove(uuid);
						}
					} catch (Exception ex) {
						LOGGER.warn("Error en la operación del Vein Miner: ", ex);
						this.processingVein.remove(uuid);
					}

					// Lumberjack
					try {
						// Runs only when the held item is a class_1743 and the broken block is one
						// of the six listed constants.
						if (this.lumberjackPlayers.contains(uuid)) {
							class_1799 tool = player.method_6047();
							if (tool.method_7909() instanceof class_1743) {
								class_2248 broken = state.method_26204();
								if (broken == class_2246.field_10431 || broken == class_2246.field_10037 ||
									broken == class_2246.field_10511 || broken == class_2246.field_10306 ||
									broken == class_2246.field_10533 || broken == class_2246.field_10010) {
									java.util.Deque<class_2338> queue = new java.util.ArrayDeque<>();
									java.util.Set<class_2338> visited = new java.util.HashSet<>();
									queue.add(pos);
									visited.add(pos);
									// Here visited holds every examined neighbour, log or not, and
									// the loop stops once it reaches 512 entries. The cap
									// therefore counts surrounding blocks too, and it can
									// overshoot a little because the size is checked only between
									// dequeues.
									int limit = 512;
									while (!queue.isEmpty() && visited.size() < limit) {
										class_2338 cur = queue.remove();
										for (class_2350 dir : class_2350.values()) {
											class_2338 npos = cur.method_10093(dir);
											if (visited.contains(npos)) continue;
											visited.add(npos);
											class_2680 nstate = world.method_8320(npos);
											class_2248 nblock = nstate.method_26204();
											// A neighbour continues the search if it is the same
											// block or its lower-cased toString() contains "log",
											// so the flood can cross into other blocks whose text
											// matches.
											if (nblock == broken || nblock.toString().toLowerCase().contains("log")) {
												queue.add(npos);
											}
										}
									}
									// Each visited position is re-read and broken only if it
									// passes the same test, which leaves the non-log neighbours
									// recorded in visited alone.
									for (class_2338 bp : visited) {
										if (bp.equals(pos)) continue;
										// Solo romper troncos, no los bloques vecinos visitados
										class_2248 vblock = world.method_8320(bp).method_26204();
										if (vblock == broken || vblock.toString().toLowerCase().contains("log")) {
											world.method_8651(bp, true, player);
										}
									}
								}
							}
						}
					} catch (Exception e) {
						LOGGER.warn("Error en la operación del lumberjack:", e);
					}

					// Lucky Dig
					try {
						if (this.luckyDigPlayers.contains(uuid)) {
							// roll is 0 to 99, giving the eight branches shares of 2, 2, 12, 10,
							// 25, 20, 15 and 14 percent in order. For example, roll 30 fails every
							// test up to < 26 and lands in the fifth branch, < 51.
							Random rand = new Random();
							int roll = rand.nextInt(100);
							class_1792 reward;
							if (roll < 2) reward = class_1802.field_8477;
							else if (roll < 4) reward = class_1802.field_8687;
							else if (roll < 16) reward = class_1802.field_8620;
							else if (roll < 26) reward = class_1802.field_8695;
							else if (roll < 51) reward = class_1802.field_8713;
							else if (roll < 71) reward = class_1802.field_20412;
							else if (roll < 86) reward = class_1802.field_8831;
							else reward = class_1802.field_8600;

							// The stack holds 1 to 4 items, and the entity is placed at the block
							// centre: pos (10, 64, -3) spawns it at (10.5, 64.5, -2.5).
							class_1799 stack = new class_1799(reward, 1 + rand.nextInt(4));
							class_1542 itemEntity = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
							world.method_8649(itemEntity);
						}
					} catch (Exception e) {
						LOGGER.warn("Error de Lucky Dig:", e);
					}

					// iMortaluz Hazinesi: Eğer oyuncu bu kazmayı kullanıyorsa ve bir block kırıldıysa blockun drop'unu 2 kere ver
					try {
						if (player.method_6047().method_31574(ModItems.IMORTALUZ_HAZINESI_PICKAXE)) {
							// Skipped when state.method_26215() is true; otherwise method_9511
							// runs twice with the pre-break state and the held item.
							if (!state.method_26215()) {
								// spawn drops twice
								class_2248.method_9511(state, world, pos, blockEntity, player, player.method_6047());
								class_2248.method_9511(state, world, pos, blockEntity, player, player.method_6047());
							}
						}
					} catch (Exception e) {
						LOGGER.warn("Error de doble caída del tesoro de iMortaluz:", e);
					}

				});
			} catch (Exception e) {
				LOGGER.warn("El registro en BlockBreakEvents falló: ", e);
			}

			LOGGER.info("¡El mod Kick Chaos se ha lanzado con éxito!");
		} catch (Exception e) {
			LOGGER.error("Se produjo un error al iniciar el mod: " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Set in the constructor, so it stays null until the loader creates this entrypoint; a later
	 * construction would replace it.
	 */
	private static KickChaosMod INSTANCE;

	public KickChaosMod() {
		INSTANCE = this;
	}

	public static KickChaosMod getInstance() {
		return INSTANCE;
	}

	public VoteManager getVoteManager() {
		return voteManager;
	}

	// Sunucu nesnesine erişim
	public MinecraftServer getServer() {
		return this.server;
	}

	/**
	 * The tick loop checks this membership, and removing a UUID only stops the loop from adding
	 * tokens.
	 */
	public void addCursedPlayer(UUID playerUuid) {
		cursedPlayers.add(playerUuid);
	}

	public boolean isCursed(UUID playerUuid) {
		return cursedPlayers.contains(playerUuid);
	}

	public void removeCursedPlayer(UUID playerUuid) {
		cursedPlayers.remove(playerUuid);
	}

	public void addVeinMinerPlayer(UUID uuid) {
		veinMinerPlayers.add(uuid);
	}

	public void removeVeinMinerPlayer(UUID uuid) {
		veinMinerPlayers.remove(uuid);
	}

	public boolean isVeinMiner(UUID uuid) {
		return veinMinerPlayers.contains(uuid);
	}

	public void addLumberjackPlayer(UUID uuid) {
		lumberjackPlayers.add(uuid);
	}

	public void removeLumberjackPlayer(UUID uuid) {
		lumberjackPlayers.remove(uuid);
	}

	public boolean isLumberjack(UUID uuid) {
		return lumberjackPlayers.contains(uuid);
	}

	public void addLuckyDigPlayer(UUID uuid) {
		luckyDigPlayers.add(uuid);
	}

	public void removeLuckyDigPlayer(UUID uuid) {
		luckyDigPlayers.remove(uuid);
	}

	public boolean isLuckyDig(UUID uuid) {
		return luckyDigPlayers.contains(uuid);
	}

	public void addNoFallPlayer(UUID uuid) {
		noFallPlayers.add(uuid);
	}

	public void removeNoFallPlayer(UUID uuid) {
		noFallPlayers.remove(uuid);
	}

	public boolean isNoFall(UUID uuid) {
		return noFallPlayers.contains(uuid);
	}

	// Metot simplificado para reconexión WebSocket
	public void reconnectWebSocket() {
		// Closes any current client, then builds a new one with the channel id re-read from
		// ModConfig and the same messageHandler. If close or construction throws, the error is
		// logged and webSocketClient still refers to the old client.
		try {
			// Eğer mevcut bir istemci varsa kapat
			if (webSocketClient != null) {
				webSocketClient.close();
			}

			// "Yeniden bağlanın"
			String channelId = ModConfig.getChannelId();
			webSocketClient = new KickWebSocketClient(SOCKET_URL, channelId, messageHandler);

			LOGGER.info("¡WebSocket reconectado! Nuevo ID de canal: " + channelId);
		} catch (Exception e) {
			LOGGER.error("WebSocket yeniden bağlanırken hata: " + e.getMessage());
		}
	}
}
