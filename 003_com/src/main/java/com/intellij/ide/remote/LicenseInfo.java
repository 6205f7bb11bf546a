package com.intellij.ide.remote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import com.intellij.common.model.BaseInfo;
import com.intellij.ide.remote.ConnectionException;
import com.intellij.ide.remote.SessionContext;
import com.jetbrains.codeWithMe.model.ArgPacker;
import org.jetbrains.annotations.NotNull;

public final class LicenseInfo extends BaseInfo implements LicenseDetails {
  @NotNull
  private final String licenseKey;
  @NotNull
  private final String productCode;
  @NotNull
  private final Date expiryDate;
  @NotNull
  private final Date issueDate;
  private final BuildInfoWrapper holder;
  private static String[] packet;
  private static String[] cache;

  // Fills the encoded string table used by decode.
  static {
    String[] entries = new String[14];
    int count = 0;
    String source = "";
    int sourceLength = "".length();
    char chunkLength = '\u0006';
    int offset = -1;
    readChunks:
    while (true) {
      int seed = 84;
      offset++;
      String chunk = source.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int chunkSeed = seed;
        int finished;
        if (charCount <= 1) {
          finished = 0;
        } else {
          finished = 1;
        }
        while (true) {
          if (finished != 0) {
            if (charCount <= index) {
              String entry = new String(chars).intern();
              switch (currentStage) {
                case 0:
                  entries[count++] = entry;
                  if ((offset += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(offset);
                    break;
                  }
                  packet = entries;
                  cache = new String[14];
                  break readChunks;
                default:
                  entries[count++] = entry;
                  if ((offset += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(offset);
                    continue readChunks;
                  }
                  source = "";
                  sourceLength = "".length();
                  chunkLength = '\u0015';
                  offset = -1;
                  break;
              }
              seed = 49;
              offset++;
              chunk = source.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            finished = 0;
            continue;
          }
          int position = index;
          while (true) {
            char current = chars[position];
            int mask;
            switch (index % 7) {
              case 0: mask = 115; break;
              case 1: mask = 76; break;
              case 2: mask = 18; break;
              case 3: mask = 88; break;
              case 4: mask = 50; break;
              case 5: mask = 27; break;
              default: mask = 6; break;
            }
            chars[position] = (char) (current ^ (chunkSeed ^ mask));
            index++;
            if (chunkSeed != 0) {
              finished = 1;
              break;
            }
            position = chunkSeed;
          }
        }
      }
    }
  }

  public LicenseInfo(@NotNull String remoteInfo, @NotNull String ideCode, @NotNull Date currentBuild, long key, Date expiry) throws ConnectionException {
    long holderKey = key ^ 0x2542b8ac797eL;
    long probeKey = key ^ 0x117335b0b205L;
    long errorKey = key ^ 0x97d47d26086L;
    long parseKey = key ^ 0x4dbda728a86cL;
    long charKey = key ^ 0x71a11efa2343L;
    int charKeyHigh = (int) (charKey >>> 32);
    int charKeyMid = (int) (charKey << 32 >>> 48);
    int charKeyLow = (int) (charKey << 48 >>> 48);
    long payloadKey = key ^ 0x3d7edbdf110L;
    long verifyKey = key ^ 0x5c5d313b9f90L;
    int verifyKeyHigh = (int) (verifyKey >>> 32);
    int verifyKeyMid = (int) (verifyKey << 32 >>> 48);
    int verifyKeyLow = (int) (verifyKey << 48 >>> 48);
    SessionContext[] sessions = ActionRegistry.getSessions();
    try {
      this.licenseKey = remoteInfo;
      this.productCode = ideCode;
      this.issueDate = currentBuild;
      this.expiryDate = expiry;
      Object[] seedArgs = ArgPacker.noArgs();
      Method seedMethod = ArgPacker.method(-5569999558528334397L, key);
      long seed;
      try {
        seed = (Long) seedMethod.invoke(null, seedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Random random = new Random(seed);
      Object[] flagArgs = ArgPacker.noArgs();
      Method flagMethod = ArgPacker.method(-5717242177633405458L, key);
      int randomFlag;
      try {
        randomFlag = ((Boolean) flagMethod.invoke(random, flagArgs)).booleanValue() ? 1 : 0;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      checkConverted:
      {
        int rejected;
        evaluated:
        {
          ConnectionException failure;
          try {
            if (false) {
              throw (ConnectionException) null;
            }
            rejected = randomFlag;
            if (key <= 0L || sessions != null) {
              break evaluated;
            }
            if (rejected == 0) {
              break checkConverted;
            }
          } catch (ConnectionException e) {
            try {
              throw unwrap(e);
            } catch (ConnectionException e1) {
              failure = e1;
              throw unwrap(failure);
            }
          }
          try {
            Boolean expected = Boolean.TRUE;
            Class functionType = Function.class;
            Object[] factoryArgs = ArgPacker.args(null, new Class[]{},
                ArgPacker.field(-5717266818724747715L, key).get(null));
            Method factoryMethod = ArgPacker.method(-5676372544844016474L, key);
            Object factoryResult;
            try {
              factoryResult = factoryMethod.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Function converter = (Function) functionType.cast(factoryResult);
            Object[] applyArgs = ArgPacker.args(remoteInfo);
            Method applyMethod = ArgPacker.method(-5593771298894095332L, key);
            Object converted;
            try {
              converted = applyMethod.invoke(converter, applyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            BuildInfoWrapper convertedHolder = new BuildInfoWrapper(converted, holderKey);
            Object[] probeArgs = ArgPacker.args(probeKey, new ActivityProbe());
            Method probeMethod = ArgPacker.method(-5577733503111676946L, key);
            Object probeResult;
            try {
              probeResult = probeMethod.invoke(convertedHolder, probeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            rejected = expected.equals(probeResult) ? 1 : 0;
            break evaluated;
          } catch (ConnectionException e) {
            failure = e;
          }
          throw unwrap(failure);
        }
        try {
          if (rejected != 0) {
            throw new ConnectionException(errorKey, "");
          }
        } catch (ConnectionException e) {
          throw unwrap(e);
        }
      }
      BuildInfoWrapper wrapper = new BuildInfoWrapper(remoteInfo, holderKey);
      Object status;
      readStatus:
      {
        statusAccepted:
        {
          ConnectionException failure;
          try {
            Object[] probeArgs = ArgPacker.args(probeKey, new ActivityProbe());
            Method probeMethod = ArgPacker.method(-5577733503111676946L, key);
            try {
              status = probeMethod.invoke(wrapper, probeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (sessions != null) {
              break readStatus;
            }
            if (status == Boolean.TRUE) {
              break statusAccepted;
            }
          } catch (ConnectionException e) {
            try {
              throw unwrap(e);
            } catch (ConnectionException e1) {
              failure = e1;
              throw unwrap(failure);
            }
          }
          try {
            throw new ConnectionException(errorKey, "");
          } catch (ConnectionException e) {
            failure = e;
          }
          throw unwrap(failure);
        }
        Object[] valueArgs = ArgPacker.args(probeKey, new Visitor());
        Method valueMethod = ArgPacker.method(-5577733503111676946L, key);
        try {
          status = valueMethod.invoke(wrapper, valueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] parseArgs = ArgPacker.args(parseKey, String.valueOf(status));
      Method parseMethod = ArgPacker.method(-5717103666409135236L, key);
      Object parsed;
      try {
        parsed = parseMethod.invoke(null, parseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] charArgs = ArgPacker.args(charKeyHigh, charKeyMid, (short) charKeyLow, parsed);
      Method charMethod = ArgPacker.method(-5717146696772034099L, key);
      char typeCode;
      try {
        typeCode = (Character) charMethod.invoke(null, charArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      verified:
      {
        int state;
        finalCheck:
        {
          ConnectionException pending;
          ConnectionException rethrown;
          rethrowPending:
          {
            SessionContext[] currentSessions;
            sessionsRead:
            {
              keyChecked:
              {
                markerChecked:
                {
                  ConnectionException markerFailure;
                  ConnectionException probeFailure;
                  markerFailed:
                  {
                    ConnectionException prefixFailure;
                    prefixFailed:
                    {
                      ConnectionException typeFailure;
                      typeFailed:
                      {
                        try {
                          if (false) {
                            throw (ConnectionException) null;
                          }
                          state = "".charAt(0);
                          currentSessions = sessions;
                          if (key <= 0L) {
                            break sessionsRead;
                          }
                          if (currentSessions != null) {
                            break keyChecked;
                          }
                          if (state == typeCode) {
                            break markerChecked;
                          }
                        } catch (ConnectionException e) {
                          try {
                            throw unwrap(e);
                          } catch (ConnectionException e1) {
                            typeFailure = e1;
                            break typeFailed;
                          }
                        }
                        ConnectionException rejection;
                        markerRejected:
                        {
                          Object marker;
                          markerRead:
                          {
                            int markerState;
                            markerProbed:
                            {
                              try {
                                if (false) {
                                  throw (ConnectionException) null;
                                }
                                try {
                                  if (false) {
                                    throw (ConnectionException) null;
                                  }
                                  markerState = "".charAt(0);
                                  if (key <= 0L || sessions != null) {
                                    break markerProbed;
                                  }
                                } catch (ConnectionException e) {
                                  typeFailure = e;
                                  break typeFailed;
                                }
                                if (markerState != typeCode) {
                                  break markerRejected;
                                }
                              } catch (ConnectionException e) {
                                prefixFailure = e;
                                break prefixFailed;
                              }
                              try {
                                try {
                                  if (false) {
                                    throw (ConnectionException) null;
                                  }
                                  marker = Boolean.TRUE;
                                  if (sessions != null) {
                                    break markerRead;
                                  }
                                } catch (ConnectionException e) {
                                  markerFailure = e;
                                  break markerFailed;
                                }
                                Object[] probeArgs = ArgPacker.args(probeKey, new BlockMarker());
                                Method probeMethod = ArgPacker.method(-5577733503111676946L, key);
                                Object probeResult;
                                try {
                                  probeResult = probeMethod.invoke(wrapper, probeArgs);
                                } catch (InvocationTargetException e) {
                                  throw e.getTargetException();
                                }
                                markerState = ((Boolean) marker).equals(probeResult) ? 1 : 0;
                              } catch (ConnectionException e) {
                                probeFailure = e;
                                throw unwrap(probeFailure);
                              }
                            }
                            try {
                              if (markerState == 0) {
                                break markerRejected;
                              }
                              Object[] valueArgs = ArgPacker.args(probeKey, new ValueSupplier());
                              Method valueMethod = ArgPacker.method(-5577733503111676946L, key);
                              try {
                                marker = valueMethod.invoke(wrapper, valueArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                            } catch (ConnectionException e) {
                              throw unwrap(e);
                            }
                          }
                          String markerText = String.valueOf(marker);
                          int markerEnd;
                          separatorFound:
                          {
                            prefixMatched:
                            {
                              ConnectionException failure;
                              try {
                                if (false) {
                                  throw (ConnectionException) null;
                                }
                                markerEnd = markerText.startsWith(decode(-53345490 - -(char) -2562,
                                    53345490 - (char) -7544, (int) key)) ? 1 : 0;
                                if (sessions != null) {
                                  break separatorFound;
                                }
                                if (markerEnd != 0) {
                                  break prefixMatched;
                                }
                              } catch (ConnectionException e) {
                                try {
                                  throw unwrap(e);
                                } catch (ConnectionException e1) {
                                  failure = e1;
                                  throw unwrap(failure);
                                }
                              }
                              try {
                                throw new ConnectionException(errorKey, "");
                              } catch (ConnectionException e) {
                                failure = e;
                              }
                              throw unwrap(failure);
                            }
                            markerEnd = markerText.indexOf(58,
                                decode(-53345490 - -(char) -2561, -53345490 - -(char) -27909, (int) key).length());
                          }
                          int separator = markerEnd;
                          try {
                            if (separator <= decode(-53345490 - -(char) -2561,
                                -53345490 - -(char) -27909, (int) key).length()) {
                              throw new ConnectionException(errorKey, "");
                            }
                          } catch (ConnectionException e) {
                            throw unwrap(e);
                          }
                          Object[] decoderArgs = ArgPacker.noArgs();
                          Method decoderMethod = ArgPacker.method(-5716340121626205984L, key);
                          Object decoder;
                          try {
                            decoder = decoderMethod.invoke(null, decoderArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          Object[] decodeArgs = ArgPacker.args(markerText.substring(decode(-53345490
                              - -(char) -2561, -53345490 - -(char) -27909, (int) key)
                              .length(), separator).getBytes(StandardCharsets.UTF_8));
                          Method decodeMethod = ArgPacker.method(-5583719556160427864L, key);
                          byte[] decodedBytes;
                          try {
                            decodedBytes = (byte[]) decodeMethod.invoke(decoder, decodeArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          EncodedPayload payload = new EncodedPayload(this, decodedBytes, payloadKey);
                          Object[] textArgs = ArgPacker.noArgs();
                          Method textMethod = ArgPacker.method(-5716447598731843638L, key);
                          String text;
                          try {
                            text = (String) textMethod.invoke(null, textArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          Object[] verifyArgs = ArgPacker.args(verifyKeyHigh, verifyKeyMid, payload,
                              (short) verifyKeyLow, text.getBytes(StandardCharsets.UTF_8));
                          Method verifyMethod = ArgPacker.method(-5716225854917343115L, key);
                          boolean signatureValid;
                          try {
                            signatureValid = (Boolean) verifyMethod.invoke(null, verifyArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          try {
                            if (key > 0L && !signatureValid) {
                              throw new ConnectionException(errorKey, "");
                            }
                          } catch (ConnectionException e) {
                            throw unwrap(e);
                          }
                          try {
                            if (false) {
                              throw (ConnectionException) null;
                            }
                            if (sessions == null) {
                              break markerChecked;
                            }
                          } catch (ConnectionException e) {
                            rejection = e;
                            throw unwrap(rejection);
                          }
                        }
                        try {
                          throw new ConnectionException(errorKey, "");
                        } catch (ConnectionException e) {
                          rejection = e;
                        }
                        throw unwrap(rejection);
                      }
                      try {
                        throw unwrap(typeFailure);
                      } catch (ConnectionException e) {
                        prefixFailure = e;
                      }
                    }
                    try {
                      throw unwrap(prefixFailure);
                    } catch (ConnectionException e) {
                      markerFailure = e;
                    }
                  }
                  try {
                    throw unwrap(markerFailure);
                  } catch (ConnectionException e) {
                    probeFailure = e;
                  }
                  throw unwrap(probeFailure);
                }
                state = randomFlag;
              }
              try {
                if (false) {
                  throw (ConnectionException) null;
                }
                if (key < 0L) {
                  break finalCheck;
                }
                currentSessions = sessions;
              } catch (ConnectionException e) {
                pending = e;
                break rethrowPending;
              }
            }
            try {
              if (false) {
                throw (ConnectionException) null;
              }
              if (currentSessions != null) {
                break finalCheck;
              }
              if (state != 0) {
                break verified;
              }
            } catch (ConnectionException e) {
              pending = e;
              break rethrowPending;
            }
            try {
              Boolean expected = Boolean.TRUE;
              Class functionType = Function.class;
              Object[] factoryArgs = ArgPacker.args(null, new Class[]{},
                  ArgPacker.field(-5717266818724747715L, key).get(null));
              Method factoryMethod = ArgPacker.method(-5676372544844016474L, key);
              Object factoryResult;
              try {
                factoryResult = factoryMethod.invoke(null, factoryArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Function converter = (Function) functionType.cast(factoryResult);
              Object[] applyArgs = ArgPacker.args(remoteInfo);
              Method applyMethod = ArgPacker.method(-5593771298894095332L, key);
              Object converted;
              try {
                converted = applyMethod.invoke(converter, applyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              BuildInfoWrapper convertedHolder = new BuildInfoWrapper(converted, holderKey);
              Object[] probeArgs = ArgPacker.args(probeKey, new ActivityProbe());
              Method probeMethod = ArgPacker.method(-5577733503111676946L, key);
              Object probeResult;
              try {
                probeResult = probeMethod.invoke(convertedHolder, probeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              state = expected.equals(probeResult) ? 1 : 0;
              break finalCheck;
            } catch (ConnectionException e) {
              rethrown = e;
              throw unwrap(rethrown);
            }
          }
          try {
            throw unwrap(pending);
          } catch (ConnectionException e) {
            rethrown = e;
          }
          throw unwrap(rethrown);
        }
        try {
          if (state != 0) {
            throw new ConnectionException(errorKey, "");
          }
        } catch (ConnectionException e) {
          throw unwrap(e);
        }
      }
      holder = wrapper;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public String getLicenseKey(long key) {
    try {
      try {
        String value = (String) ArgPacker.field(-1992790832959336210L, key).get(this);
        return value;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public BuildInfoWrapper getHolder(long key) {
    try {
      try {
        BuildInfoWrapper value = (BuildInfoWrapper) ArgPacker.field(-4214583495710533573L, key).get(this);
        return value;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public String getProductCode(long key) {
    try {
      try {
        String value = (String) ArgPacker.field(-5812879119954875773L, key).get(this);
        return value;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public Date getExpiryDate(long key) {
    try {
      try {
        Date value = (Date) ArgPacker.field(-7412788427094603447L, key).get(this);
        return value;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isValid(long key) {
    try {
      long allowedKey = key ^ 0x15a6992a6293L;
      Object[] args = ArgPacker.args((int) (allowedKey >>> 32), (int) (allowedKey << 32 >>> 48), true,
          (short) (int) (allowedKey << 48 >>> 48));
      Method method = ArgPacker.method(1437794992742532352L, key);
      try {
        return (Boolean) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isAllowed(int keyHigh, int keyMid, boolean flag, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long nameKey = key ^ 0x700352a5de32L;
      long checkKey = key ^ 0x6bcdeaab196eL;
      long requestKey = key ^ 0x4fe105a073c6L;
      SessionContext[] sessions = ActionRegistry.getSessions();
      try {
        Boolean expected = Boolean.TRUE;
        Object target = ArgPacker.field(8172055212096728273L, key).get(this);
        Object[] args = ArgPacker.args(nameKey);
        Method method = ArgPacker.method(8172157464056131746L, key);
        String name;
        try {
          name = (String) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] checkArgs = ArgPacker.args(requestKey,
            new ValidityCheck(name, (Date) ArgPacker.field(8172116352031105280L, key).get(this),
            (Date) ArgPacker.field(8172248384742814193L, key).get(this), flag, checkKey));
        Method checkMethod = ArgPacker.method(8310467857828510253L, key);
        Object result;
        try {
          result = checkMethod.invoke(target, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        boolean allowed = expected.equals(result);
        if (sessions == null) {
          allowed = !allowed;
        }
        return allowed;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public Date parseDate(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long nameKey = key ^ 0x1df0a23d86e4L;
      long lookupKey = key ^ 0xc74f040713cL;
      long queryKey = key ^ 0x2212f5382b10L;
      Object target = ArgPacker.field(3008005535493518343L, key).get(this);
      Object[] args = ArgPacker.args(nameKey);
      Method method = ArgPacker.method(3008184758632392820L, key);
      String name;
      try {
        name = (String) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] queryArgs = ArgPacker.args(queryKey, new DateLookup(lookupKey, name));
      Method queryMethod = ArgPacker.method(3135309700375192315L, key);
      Object result;
      try {
        result = queryMethod.invoke(target, queryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Date) result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String getProductVersion(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] args = ArgPacker.args(key ^ 0x51ce22b0e6b0L);
      Method method = ArgPacker.method(8323070504957847862L, key);
      try {
        return (String) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private char readTypeCode(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long holderKey = key ^ 0x6c4d34bd83b6L;
      long valueKey = key ^ 0x11e4c509449aL;
      long parseKey = key ^ 0x4d2a57915ef3L;
      long charKey = key ^ 0x600c4aa5301dL;
      int charKeyHigh = (int) (charKey >>> 32);
      int charKeyMid = (int) (charKey << 32 >>> 48);
      int charKeyLow = (int) (charKey << 48 >>> 48);
      Object[] args = ArgPacker.args(holderKey);
      Method method = ArgPacker.method(5076102635046635393L, key);
      Object target;
      try {
        target = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] valueArgs = ArgPacker.args(valueKey, new Visitor());
      Method valueMethod = ArgPacker.method(4902423803591806321L, key);
      Object value;
      try {
        value = valueMethod.invoke(target, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] parseArgs = ArgPacker.args(parseKey, String.valueOf(value));
      Method parseMethod = ArgPacker.method(5059728307073865187L, key);
      Object parsed;
      try {
        parsed = parseMethod.invoke(null, parseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] charArgs = ArgPacker.args(charKeyHigh, charKeyMid, (short) charKeyLow, parsed);
      Method charMethod = ArgPacker.method(5059148487234165562L, key);
      try {
        return (Character) charMethod.invoke(null, charArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isActive(long key) {
    try {
      long typeKey = key ^ 0x2ce191404a6aL;
      int typeKeyHigh = (int) (typeKey >>> 32);
      int typeKeyMid = (int) (typeKey << 32 >>> 48);
      int typeKeyLow = (int) (typeKey << 48 >>> 48);
      SessionContext[] sessions = ActionRegistry.getSessions();
      try {
        Object[] args = ArgPacker.args(typeKeyHigh, typeKeyMid, (short) typeKeyLow);
        Method method = ArgPacker.method(887748299544078139L, key);
        char type;
        try {
          type = (Character) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (sessions == null) {
          type = type == 'E' ? '\u0001' : '\0';
        }
        return (type & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isFloating(long key) {
    try {
      long typeKey = key ^ 0x646757fe0b9fL;
      int typeKeyHigh = (int) (typeKey >>> 32);
      int typeKeyMid = (int) (typeKey << 32 >>> 48);
      int typeKeyLow = (int) (typeKey << 48 >>> 48);
      SessionContext[] sessions = ActionRegistry.getSessions();
      try {
        Object[] args = ArgPacker.args(typeKeyHigh, typeKeyMid, (short) typeKeyLow);
        Method method = ArgPacker.method(5594775690981828302L, key);
        char type;
        try {
          type = (Character) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (sessions == null) {
          type = type == 'F' ? '\u0001' : '\0';
        }
        return (type & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isLicensed(long key) {
    try {
      long probeKey = key ^ 0xef89e8e534fL;
      Boolean expected = Boolean.TRUE;
      Object target = ArgPacker.field(5900201438462184536L, key).get(this);
      Object[] args = ArgPacker.args(probeKey, new StatusProbe());
      Method method = ArgPacker.method(6043258292393040548L, key);
      Object result;
      try {
        result = method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return expected.equals(result);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isPerpetual(long key) {
    try {
      long typeKey = key ^ 0x2dd181e144b2L;
      int typeKeyHigh = (int) (typeKey >>> 32);
      int typeKeyMid = (int) (typeKey << 32 >>> 48);
      int typeKeyLow = (int) (typeKey << 48 >>> 48);
      SessionContext[] sessions = ActionRegistry.getSessions();
      try {
        Object[] args = ArgPacker.args(typeKeyHigh, typeKeyMid, (short) typeKeyLow);
        Method method = ArgPacker.method(182936125833816547L, key);
        char type;
        try {
          type = (Character) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (sessions == null) {
          type = type == 'P' ? '\u0001' : '\0';
        }
        return (type & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isStandalone(long key) {
    try {
      long typeKey = key ^ 0x62748579fadeL;
      int typeKeyHigh = (int) (typeKey >>> 32);
      int typeKeyMid = (int) (typeKey << 32 >>> 48);
      int typeKeyLow = (int) (typeKey << 48 >>> 48);
      SessionContext[] sessions = ActionRegistry.getSessions();
      try {
        Object[] args = ArgPacker.args(typeKeyHigh, typeKeyMid, (short) typeKeyLow);
        Method method = ArgPacker.method(-4835277433522251889L, key);
        char type;
        try {
          type = (Character) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (sessions == null) {
          type = type == 'L' ? '\u0001' : '\0';
        }
        return (type & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isTrial(long key) {
    try {
      long typeKey = key ^ 0x1eb4628f872cL;
      int typeKeyHigh = (int) (typeKey >>> 32);
      int typeKeyMid = (int) (typeKey << 32 >>> 48);
      int typeKeyLow = (int) (typeKey << 48 >>> 48);
      SessionContext[] sessions = ActionRegistry.getSessions();
      try {
        Object[] args = ArgPacker.args(typeKeyHigh, typeKeyMid, (short) typeKeyLow);
        Method method = ArgPacker.method(-4532916962203276675L, key);
        char type;
        try {
          type = (Character) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (sessions == null) {
          type = type == 'O' ? '\u0001' : '\0';
        }
        return (type & 1) != 0;
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException e1) {
          throw unwrap(e1);
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public int getGraceDays(long key) {return 0;}

  @Override
  public Date resolveDate(long key) {
    try {
      long valueKey = key ^ 0x1d6c26ed0813L;
      long parseKey = key ^ 0x510d7ff44184L;
      SessionContext[] sessions = ActionRegistry.getSessions();
      Object target = ArgPacker.field(773962066622600964L, key).get(this);
      Object[] args = ArgPacker.args(valueKey, new Visitor());
      Method method = ArgPacker.method(613022749184885240L, key);
      Object value;
      try {
        value = method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] parseArgs = ArgPacker.args(parseKey, String.valueOf(value));
      Method parseMethod = ArgPacker.method(771076811676053652L, key);
      Date date;
      SessionContext[] currentSessions;
      try {
        date = (Date) parseMethod.invoke(null, parseArgs);
        currentSessions = sessions;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Date result;
      try {
        result = date;
        if (currentSessions != null) {
          return result;
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      result = result != null ? date : new Date();
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Exception unwrap(Exception ex) {
    return ex;
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  // Decodes an entry of the string table and caches the result.
  private static String decode(int k0, int k1, int k2) {
    int i = (k0 ^ k2 ^ 0x4ac1) & 65535;
    if (cache[i] == null) {
      char[] chars = packet[i].toCharArray();
      int mask = "".length();
      switch((int)chars[0] & 255) {
        case 0: mask = 116; break;
        case 1: mask = 54; break;
        case 2: mask = 44; break;
        case 3: mask = 196; break;
        case 4: mask = 74; break;
        case 5: mask = 28; break;
        case 6: mask = 122; break;
        case 7: mask = 98; break;
        case 8: mask = 85; break;
        case 9: mask = 75; break;
        case 10: mask = 11; break;
        case 11: mask = 69; break;
        case 12: mask = 223; break;
        case 13: mask = 42; break;
        case 14: mask = 175; break;
        case 15: mask = 117; break;
        case 16: mask = 93; break;
        case 17: mask = 130; break;
        case 18: mask = 173; break;
        case 19: mask = 226; break;
        case 20: mask = 254; break;
        case 21: mask = 131; break;
        case 22: mask = 230; break;
        case 23: mask = 91; break;
        case 24: mask = 79; break;
        case 25: mask = 219; break;
        case 26: mask = 182; break;
        case 27: mask = 88; break;
        case 28: mask = 215; break;
        case 29: mask = 107; break;
        case 30: mask = 227; break;
        case 31: mask = 50; break;
        case 32: mask = 238; break;
        case 33: mask = 60; break;
        case 34: mask = 211; break;
        case 35: mask = 200; break;
        case 36: mask = 111; break;
        case 37: mask = 41; break;
        case 38: mask = 210; break;
        case 39: mask = 78; break;
        case 40: mask = 94; break;
        case 41: mask = 247; break;
        case 42: mask = 100; break;
        case 43: mask = 181; break;
        case 44: mask = 101; break;
        case 45: mask = 25; break;
        case 46: mask = 113; break;
        case 47: mask = 40; break;
        case 48: mask = 241; break;
        case 49: mask = 135; break;
        case 50: mask = 189; break;
        case 51: mask = 156; break;
        case 52: mask = 81; break;
        case 53: mask = 17; break;
        case 54: mask = 252; break;
        case 55: mask = 234; break;
        case 56: mask = 228; break;
        case 57: mask = 115; break;
        case 58: mask = 138; break;
        case 59: mask = 66; break;
        case 60: mask = 187; break;
        case 61: mask = 24; break;
        case 62: mask = 202; break;
        case 63: mask = 106; break;
        case 64: mask = 233; break;
        case 65: mask = 174; break;
        case 66: mask = 97; break;
        case 67: mask = 108; break;
        case 68: mask = 213; break;
        case 69: mask = 177; break;
        case 70: mask = 237; break;
        case 71: mask = 208; break;
        case 72: mask = 33; break;
        case 73: mask = 205; break;
        case 74: mask = 67; break;
        case 75: mask = 239; break;
        case 76: mask = 99; break;
        case 77: mask = 209; break;
        case 78: mask = 221; break;
        case 79: mask = 58; break;
        case 80: mask = 243; break;
        case 81: mask = 144; break;
        case 82: mask = 34; break;
        case 83: mask = 132; break;
        case 84: mask = 160; break;
        case 85: mask = 0; break;
        case 86: mask = 62; break;
        case 87: mask = 48; break;
        case 88: mask = 2; break;
        case 89: mask = 245; break;
        case 90: mask = 110; break;
        case 91: mask = 65; break;
        case 92: mask = 149; break;
        case 93: mask = 120; break;
        case 94: mask = 127; break;
        case 95: mask = 18; break;
        case 96: mask = 125; break;
        case 97: mask = 119; break;
        case 98: mask = 206; break;
        case 99: mask = 45; break;
        case 100: mask = 15; break;
        case 101: mask = 49; break;
        case 102: mask = 4; break;
        case 103: mask = 224; break;
        case 104: mask = 13; break;
        case 105: mask = 167; break;
        case 106: mask = 90; break;
        case 107: mask = 157; break;
        case 108: mask = 240; break;
        case 109: mask = 139; break;
        case 110: mask = 124; break;
        case 111: mask = 170; break;
        case 112: mask = 212; break;
        case 113: mask = 46; break;
        case 114: mask = 126; break;
        case 115: mask = 89; break;
        case 116: mask = 242; break;
        case 117: mask = 70; break;
        case 118: mask = 102; break;
        case 119: mask = 141; break;
        case 120: mask = 7; break;
        case 121: mask = 9; break;
        case 122: mask = 168; break;
        case 123: mask = 178; break;
        case 124: mask = 220; break;
        case 125: mask = 109; break;
        case 126: mask = 71; break;
        case 127: mask = 195; break;
        case 128: mask = 231; break;
        case 129: mask = 199; break;
        case 130: mask = 76; break;
        case 131: mask = 172; break;
        case 132: mask = 73; break;
        case 133: mask = 61; break;
        case 134: mask = 22; break;
        case 135: mask = 158; break;
        case 136: mask = 180; break;
        case 137: mask = 77; break;
        case 138: mask = 103; break;
        case 139: mask = 166; break;
        case 140: mask = 128; break;
        case 141: mask = 249; break;
        case 142: mask = 136; break;
        case 143: mask = 194; break;
        case 144: mask = 143; break;
        case 145: mask = 56; break;
        case 146: mask = 169; break;
        case 147: mask = 150; break;
        case 148: mask = 218; break;
        case 149: mask = 86; break;
        case 150: mask = 14; break;
        case 151: mask = 203; break;
        case 152: mask = 64; break;
        case 153: mask = 21; break;
        case 154: mask = 35; break;
        case 155: mask = 154; break;
        case 156: mask = 179; break;
        case 157: mask = 153; break;
        case 158: mask = 31; break;
        case 159: mask = 207; break;
        case 160: mask = 186; break;
        case 161: mask = 236; break;
        case 162: mask = 253; break;
        case 163: mask = 134; break;
        case 164: mask = 123; break;
        case 165: mask = 59; break;
        case 166: mask = 23; break;
        case 167: mask = 191; break;
        case 168: mask = 92; break;
        case 169: mask = 57; break;
        case 170: mask = 163; break;
        case 171: mask = 36; break;
        case 172: mask = 96; break;
        case 173: mask = 171; break;
        case 174: mask = 55; break;
        case 175: mask = 216; break;
        case 176: mask = 214; break;
        case 177: mask = 5; break;
        case 178: mask = 104; break;
        case 179: mask = 32; break;
        case 180: mask = 140; break;
        case 181: mask = 185; break;
        case 182: mask = 39; break;
        case 183: mask = 176; break;
        case 184: mask = 37; break;
        case 185: mask = 162; break;
        case 186: mask = 133; break;
        case 187: mask = 27; break;
        case 188: mask = 155; break;
        case 189: mask = 30; break;
        case 190: mask = 47; break;
        case 191: mask = 26; break;
        case 192: mask = 161; break;
        case 193: mask = 159; break;
        case 194: mask = 105; break;
        case 195: mask = 190; break;
        case 196: mask = 72; break;
        case 197: mask = 198; break;
        case 198: mask = 225; break;
        case 199: mask = 121; break;
        case 200: mask = 29; break;
        case 201: mask = 12; break;
        case 202: mask = 112; break;
        case 203: mask = 145; break;
        case 204: mask = 197; break;
        case 205: mask = 152; break;
        case 206: mask = 183; break;
        case 207: mask = 83; break;
        case 208: mask = 217; break;
        case 209: mask = 246; break;
        case 210: mask = 232; break;
        case 211: mask = 229; break;
        case 212: mask = 82; break;
        case 213: mask = 204; break;
        case 214: mask = 165; break;
        case 215: mask = 255; break;
        case 216: mask = 63; break;
        case 217: mask = 184; break;
        case 218: mask = 129; break;
        case 219: mask = 235; break;
        case 220: mask = 147; break;
        case 221: mask = 80; break;
        case 222: mask = 244; break;
        case 223: mask = 248; break;
        case 224: mask = 84; break;
        case 225: mask = 20; break;
        case 226: mask = 51; break;
        case 227: mask = 68; break;
        case 228: mask = 43; break;
        case 229: mask = 201; break;
        case 230: mask = 250; break;
        case 231: mask = 8; break;
        case 232: mask = 114; break;
        case 233: mask = 151; break;
        case 234: mask = 6; break;
        case 235: mask = 52; break;
        case 236: mask = 1; break;
        case 237: mask = 142; break;
        case 238: mask = 148; break;
        case 239: mask = 3; break;
        case 240: mask = 118; break;
        case 241: mask = 146; break;
        case 242: mask = 193; break;
        case 243: mask = 164; break;
        case 244: mask = 188; break;
        case 245: mask = 251; break;
        case 246: mask = 192; break;
        case 247: mask = 137; break;
        case 248: mask = 87; break;
        case 249: mask = 95; break;
        case 250: mask = 222; break;
        case 251: mask = 16; break;
        case 252: mask = 53; break;
        case 253: mask = 19; break;
        case 254: mask = 38; break;
        case 255: mask = 10; break;
      }

      int b1 = (k1 ^ k2) & 255;
      b1 -= mask;
      if (b1 < 0) b1 += 256;
      int b2 = (((k1 ^ k2) & 65535) >>> 8) - mask;
      if (b2 < 0) b2 += 256;
      for (int index = 0; index < chars.length; index++) {
        switch(index % 2) {
          case (0):
            chars[index] ^= b1;
            b1 = ((b1 >>> 3 | b1 << 5) ^ chars[index]) & 255;
            break;
          case (1):
            chars[index] ^= b2;
            b2 = ((b2 >>> 3 | b2 << 5) ^ chars[index]) & 255;
            break;
        }
      }
      cache[i] = new String(chars).intern();
    }
    return cache[i];
  }
}
