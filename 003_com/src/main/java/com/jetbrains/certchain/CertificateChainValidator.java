package com.jetbrains.certchain;

import com.intellij.account.common.errors.DateParseException;
import com.intellij.ide.remote.SessionContext;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.certchain.model.CertificateChain;
import com.jetbrains.config.xml.CertificateSource;
import com.jetbrains.certchain.model.crypto.engine.params.rsa.RsaKeyParams;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertificateChainValidator {
    private final CertificateSource provider;

    private static int[] keys;

    private static final String[] encodedStrings;

    private static final String[] decodedStrings;

    static {
        String[] strings = new String[8];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u0005';
        int offset = -1;
        keys(null);
        chunks: while (true) {
            int xorKey = 97;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int mode = -1;
            while (true) {
                int currentMode = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int chunkKey = xorKey;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        if (limit <= position) {
                            String value = new String(buffer).intern();
                            switch (currentMode) {
                                case 0:
                                    strings[count++] = value;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    encodedStrings = strings;
                                    decodedStrings = new String[8];
                                    break chunks;
                                default:
                                    strings[count++] = value;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue chunks;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = 'P';
                                    offset = -1;
                                    break;
                            }
                            xorKey = 12;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            mode = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int charKey = chunkKey;
                    char[] target = buffer;
                    int index = position;
                    while (true) {
                        char[] output = target;
                        int outputIndex = index;
                        int outputKey = charKey;
                        char original = target[index];
                        int mix;
                        switch (position % 7) {
                            case 0:
                                mix = 1;
                                break;
                            case 1:
                                mix = 31;
                                break;
                            case 2:
                                mix = 116;
                                break;
                            case 3:
                                mix = 106;
                                break;
                            case 4:
                                mix = 76;
                                break;
                            case 5:
                                mix = 69;
                                break;
                            default:
                                mix = 16;
                                break;
                        }
                        output[outputIndex] = (char) (original ^ (outputKey ^ mix));
                        position++;
                        if (chunkKey != 0) {
                            pending = 1;
                            break;
                        }
                        charKey = chunkKey;
                        target = buffer;
                        index = chunkKey;
                    }
                }
            }
        }
    }

    public CertificateChainValidator(CertificateSource provider) {
        this.provider = provider;
    }

    @NotNull
    protected Object loadCertificate(int keyHigh, int keyMid, short keyLow) throws Exception {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            Object[] factoryArgs = ArgPacker.args(decodeString(1865388240 - (char) -10685, 1865388240 - (char) -2986, (int) key));
            Method factoryMethod = ArgPacker.method(-2097578315030431095L, key);
            Object factory;
            try {
                factory = factoryMethod.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object source = ArgPacker.field(-2096660516413880052L, key).get(this);
            Object[] certificateArgs = ArgPacker.args(new ByteArrayInputStream((byte[]) ArgPacker.field(-2237451526338358274L, key).get(source)));
            Method certificateMethod = ArgPacker.method(-2098034901231314996L, key);
            try {
                return (Certificate) certificateMethod.invoke(factory, certificateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public final Object validateChain(int keyHigh, int keyMid, byte[] encodedCertificate, short keyLow, Collection chainCertificates, boolean includeRoot) throws Exception {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // Keys derived from the call key for the nested reflective calls
            long rootKey = key ^ 0x49d1b084a537L;
            int rootKeyHigh = (int) (rootKey >>> 32);
            int rootKeyMid = (int) (rootKey << 32 >>> 48);
            int rootKeyLow = (int) (rootKey << 48 >>> 48);
            long algorithmKey = key ^ 0x461ac8923350L;
            long rsaKey = key ^ 0x10927455db7cL;
            long verifyKey = key ^ 0x2f9f4deab646L;
            long resultKey = key ^ 0x5de14f527544L;
            int[] keys = keys();
            Object[] factoryArgs = ArgPacker.args(decodeString(-542498730 - 155, -542498730 - -11988, (int) key));
            Method factoryMethod = ArgPacker.method(5175953682789359550L, key);
            CertificateFactory factory;
            try {
                factory = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            CertificateFactory certificateFactory = factory;
            Object source = ArgPacker.field(5174745440902769723L, key).get(this);
            Object[] crlArgs = ArgPacker.args(new ByteArrayInputStream((byte[]) ArgPacker.field(5028030373647866718L, key).get(source)));
            Method crlMethod = ArgPacker.method(5176155900027684653L, key);
            Collection crlCollection;
            try {
                crlCollection = (Collection) crlMethod.invoke(certificateFactory, crlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Collection revocationLists = crlCollection;
            Object[] leafArgs = ArgPacker.args(new ByteArrayInputStream(encodedCertificate));
            Method leafMethod = ArgPacker.method(5176045057089270523L, key);
            Object leafObject;
            try {
                leafObject = leafMethod.invoke(certificateFactory, leafArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            X509Certificate leaf = (X509Certificate) leafObject;
            Set chain = new HashSet<>();
            chain.add(leaf);
            boolean valid = false;
            int[] keySnapshot = keys;
            int errorCode = 0;
            try {
                Object[] rootArgs = ArgPacker.args(rootKeyHigh, rootKeyMid, (short) rootKeyLow);
                Method rootMethod = ArgPacker.method(5174682463578684664L, key);
                Object rootObject;
                try {
                    rootObject = rootMethod.invoke(this, rootArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                X509Certificate root = (X509Certificate) rootObject;
                X509CertSelector selector = new X509CertSelector();
                Object[] selectorArgs = ArgPacker.args(leaf);
                Method selectorMethod = ArgPacker.method(5176264511018908105L, key);
                try {
                    selectorMethod.invoke(selector, selectorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                PKIXBuilderParameters pkix = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(root,
                        null)), selector);
                setup: {
                    PKIXBuilderParameters target;
                    Object setting;
                    apply: {
                        fetch: {
                            Exception failure;
                            try {
                                target = pkix;
                                setting = keySnapshot;
                                if (keyMid <= 0) {
                                    break apply;
                                }
                                if (setting != null) {
                                    break fetch;
                                }
                                try {
                                    Object[] flagArgs = ArgPacker.args(false);
                                    Method flagMethod = ArgPacker.method(5176205336062457079L, key);
                                    PKIXBuilderParameters flagTarget = target;
                                    try {
                                        flagMethod.invoke(flagTarget, flagArgs);
                                    } catch (InvocationTargetException e1) {
                                        throw e1.getTargetException();
                                    }
                                    if (!includeRoot) {
                                        target = pkix;
                                        break fetch;
                                    }
                                    break setup;
                                } catch (Exception e1) {
                                    failure = e1;
                                }
                            } catch (Exception e1) {
                                try {
                                    throw propagate(e1);
                                } catch (Exception e2) {
                                    failure = e2;
                                }
                            }
                            throw propagate(failure);
                        }
                        Object[] fetchArgs = ArgPacker.noArgs();
                        Method fetchMethod = ArgPacker.method(5176449130286194103L, key);
                        try {
                            setting = fetchMethod.invoke(leaf, fetchArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] applyArgs = ArgPacker.args(setting);
                    Method applyMethod = ArgPacker.method(5176392494712247794L, key);
                    PKIXBuilderParameters applyTarget = target;
                    try {
                        applyMethod.invoke(applyTarget, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Iterator iterator = chainCertificates.iterator();
                building: while (true) {
                    Object builder;
                    build: {
                        addStore: {
                            if (iterator.hasNext()) {
                                byte[] bytes = (byte[]) iterator.next();
                                do {
                                    try {
                                        Object[] intermediateArgs = ArgPacker.args(new ByteArrayInputStream(bytes));
                                        Method intermediateMethod = ArgPacker.method(5176045057089270523L, key);
                                        Certificate intermediate;
                                        try {
                                            intermediate = (Certificate) intermediateMethod.invoke(certificateFactory, intermediateArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        chain.add(intermediate);
                                        builder = keySnapshot;
                                        if (keyHigh < 0) {
                                            break build;
                                        }
                                        if (builder != null) {
                                            break addStore;
                                        }
                                        if (keySnapshot == null) {
                                            continue building;
                                        }
                                    } catch (Exception e) {
                                        throw propagate(e);
                                    }
                                } while (keyHigh <= 0);
                            }
                            Object[] storeArgs = ArgPacker.args(decodeString(-542498730 - 158, -542498730 - -21874, (int) key),
                                    new CollectionCertStoreParameters(chain));
                            Method storeMethod = ArgPacker.method(5174851651840578202L, key);
                            Object store;
                            try {
                                store = storeMethod.invoke(null, storeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] addStoreArgs = ArgPacker.args(store);
                            Method addStoreMethod = ArgPacker.method(5176544953831503998L, key);
                            try {
                                addStoreMethod.invoke(pkix, addStoreArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        Object[] builderArgs = ArgPacker.args(decodeString(-542498730 - 157, 542498730 - 20389, (int) key));
                        Method builderMethod = ArgPacker.method(5174802383803394819L, key);
                        try {
                            builder = builderMethod.invoke(null, builderArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    Object[] buildArgs = ArgPacker.args(pkix);
                    Method buildMethod = ArgPacker.method(5176510590973726372L, key);
                    Object builderTarget = builder;
                    Object buildResult;
                    try {
                        buildResult = buildMethod.invoke(builderTarget, buildArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] pathArgs = ArgPacker.noArgs();
                    Method pathMethod = ArgPacker.method(5176712710924450623L, key);
                    CertPath path;
                    try {
                        path = (CertPath) pathMethod.invoke(buildResult, pathArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Exception validationFailure;
                    validation: {
                        boolean pathValid;
                        try {
                            Object validator = path;
                            if (keyMid > 0) {
                                if (validator == null) {
                                    break;
                                }
                                try {
                                    Object[] validatorArgs = ArgPacker.args(decodeString(-542498730 - 152, -542498730 - 6161, (int) key));
                                    Method validatorMethod = ArgPacker.method(5175044621292459806L, key);
                                    try {
                                        validator = validatorMethod.invoke(null, validatorArgs);
                                    } catch (InvocationTargetException e1) {
                                        throw e1.getTargetException();
                                    }
                                } catch (Exception e1) {
                                    validationFailure = e1;
                                    break validation;
                                }
                            }
                            try {
                                Object[] validateArgs = ArgPacker.args(path, pkix);
                                Method validateMethod = ArgPacker.method(5176670930648508675L, key);
                                Object validatorTarget = validator;
                                try {
                                    pathValid = (CertPathValidatorResult) validateMethod.invoke(validatorTarget, validateArgs) != null;
                                } catch (InvocationTargetException e1) {
                                    throw e1.getTargetException();
                                }
                            } catch (Exception e1) {
                                validationFailure = e1;
                                break validation;
                            }
                        } catch (Exception e1) {
                            try {
                                throw propagate(e1);
                            } catch (Exception e2) {
                                validationFailure = e2;
                                break validation;
                            }
                        }
                        valid = pathValid;
                        Object[] certificatesArgs = ArgPacker.noArgs();
                        Method certificatesMethod = ArgPacker.method(5176880803421936891L, key);
                        List pathCertificates;
                        try {
                            pathCertificates = (List) certificatesMethod.invoke(path, certificatesArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                        List certificateList;
                        try {
                            certificateList = pathCertificates;
                            if (keySnapshot == null) {
                                if (certificateList == null) {
                                    break;
                                }
                                certificateList = pathCertificates;
                            }
                        } catch (Exception e1) {
                            throw propagate(e1);
                        }
                        if (!certificateList.isEmpty()) {
                            // Check each certificate's signature against the key of the next one, ending with the root
                            List chainList = new ArrayList<>(pathCertificates);
                            chainList.add(root);
                            X509Certificate previous = null;
                            Iterator chainIterator = chainList.iterator();
                            int[] loopKeys;
                            do {
                                if (!chainIterator.hasNext()) {
                                    break;
                                }
                                Certificate next = (Certificate) chainIterator.next();
                                X509Certificate current = (X509Certificate) X509Certificate.class
                                        .cast(next);
                                step: {
                                    Object keySource;
                                    castKey: {
                                        readKey: {
                                            Exception stepFailure;
                                            useCurrent: {
                                                first: {
                                                    Exception firstFailure;
                                                    try {
                                                        if (keyLow < 0 || keySnapshot != null) {
                                                            break;
                                                        }
                                                        try {
                                                            keySource = previous;
                                                            if (keyLow > 0) {
                                                                if (keySnapshot == null) {
                                                                    if (keySource == null) {
                                                                        break first;
                                                                    }
                                                                    break useCurrent;
                                                                }
                                                                break readKey;
                                                            }
                                                            break castKey;
                                                        } catch (Exception e4) {
                                                            firstFailure = e4;
                                                        }
                                                    } catch (Exception e4) {
                                                        try {
                                                            throw propagate(e4);
                                                        } catch (Exception e5) {
                                                            firstFailure = e5;
                                                        }
                                                    }
                                                    throw propagate(firstFailure);
                                                }
                                                previous = current;
                                                try {
                                                    loopKeys = keySnapshot;
                                                    if (keyMid < 0) {
                                                        continue;
                                                    }
                                                    if (loopKeys == null) {
                                                        break step;
                                                    }
                                                } catch (Exception e3) {
                                                    stepFailure = e3;
                                                    throw propagate(stepFailure);
                                                }
                                            }
                                            try {
                                                keySource = current;
                                                break readKey;
                                            } catch (Exception e3) {
                                                stepFailure = e3;
                                            }
                                            throw propagate(stepFailure);
                                        }
                                        Object[] keyArgs = ArgPacker.noArgs();
                                        Method keyMethod = ArgPacker.method(5165525126876238605L, key);
                                        Object keyTarget = keySource;
                                        try {
                                            keySource = keyMethod.invoke(keyTarget, keyArgs);
                                        } catch (InvocationTargetException e2) {
                                            throw e2.getTargetException();
                                        }
                                    }
                                    PublicKey publicKey = (PublicKey) keySource;
                                    PublicKey signerKey = publicKey;
                                    X509Certificate signed = previous;
                                    Object[] algorithmArgs = ArgPacker.noArgs();
                                    Method algorithmMethod = ArgPacker.method(5174957384631954233L, key);
                                    String algorithmName;
                                    try {
                                        algorithmName = (String) algorithmMethod.invoke(signed, algorithmArgs);
                                    } catch (InvocationTargetException e2) {
                                        throw e2.getTargetException();
                                    }
                                    String algorithm = algorithmName;
                                    Object[] sourceArgs = ArgPacker.args(algorithm, algorithmKey);
                                    Method sourceMethod = ArgPacker.method(5179749939899385721L, key);
                                    CertificateSource signatureSource;
                                    try {
                                        signatureSource = (CertificateSource) sourceMethod.invoke(null, sourceArgs);
                                    } catch (InvocationTargetException e2) {
                                        throw e2.getTargetException();
                                    }
                                    verify: {
                                        Object verifier;
                                        fallback: {
                                            lookup: {
                                                boolean verified;
                                                checked: {
                                                    Exception checkFailure;
                                                    rethrowCheck: {
                                                        Exception innerFailure;
                                                        try {
                                                            verifier = signatureSource;
                                                            if (keyMid < 0) {
                                                                break fallback;
                                                            }
                                                            if (verifier == null) {
                                                                break lookup;
                                                            }
                                                            try {
                                                                verified = signerKey instanceof RSAPublicKey;
                                                                if (keySnapshot == null) {
                                                                    try {
                                                                        if (verified) {
                                                                            RSAPublicKey modulusKey = (RSAPublicKey) RSAPublicKey.class
                                                                                    .cast(signerKey);
                                                                            Object[] modulusArgs = ArgPacker.noArgs();
                                                                            Method modulusMethod = ArgPacker.method(5179869577116962059L, key);
                                                                            BigInteger keyModulus;
                                                                            try {
                                                                                keyModulus = (BigInteger) modulusMethod.invoke(modulusKey,
                                                                                        modulusArgs);
                                                                            } catch (InvocationTargetException e5) {
                                                                                throw e5.getTargetException();
                                                                            }
                                                                            RSAPublicKey exponentKey = (RSAPublicKey) RSAPublicKey.class
                                                                                    .cast(signerKey);
                                                                            Object[] exponentArgs = ArgPacker.noArgs();
                                                                            Method exponentMethod = ArgPacker.method(5180103024307609805L, key);
                                                                            BigInteger keyExponent;
                                                                            try {
                                                                                keyExponent = (BigInteger) exponentMethod.invoke(exponentKey,
                                                                                        exponentArgs);
                                                                            } catch (InvocationTargetException e5) {
                                                                                throw e5.getTargetException();
                                                                            }
                                                                            RsaKeyParams params = new RsaKeyParams(false,
                                                                                    keyModulus, keyExponent, rsaKey);
                                                                            X509Certificate tbsSource = previous;
                                                                            Object[] tbsArgs = ArgPacker.noArgs();
                                                                            Method tbsMethod = ArgPacker.method(5175170892735811610L, key);
                                                                            byte[] tbsBytes;
                                                                            try {
                                                                                tbsBytes = (byte[]) tbsMethod.invoke(tbsSource,
                                                                                        tbsArgs);
                                                                            } catch (InvocationTargetException e5) {
                                                                                throw e5.getTargetException();
                                                                            }
                                                                            X509Certificate signatureSourceCertificate = previous;
                                                                            Object[] signatureArgs = ArgPacker.noArgs();
                                                                            Method signatureMethod = ArgPacker.method(5175114948719807588L, key);
                                                                            byte[] signatureBytes;
                                                                            try {
                                                                                signatureBytes = (byte[]) signatureMethod.invoke(signatureSourceCertificate,
                                                                                        signatureArgs);
                                                                            } catch (InvocationTargetException e5) {
                                                                                throw e5.getTargetException();
                                                                            }
                                                                            Object[] verifyArgs = ArgPacker.args(signatureSource, params, verifyKey, tbsBytes, signatureBytes);
                                                                            Method verifyMethod = ArgPacker.method(5179992586797886169L, key);
                                                                            try {
                                                                                verified = (Boolean) verifyMethod.invoke(null, verifyArgs);
                                                                                break checked;
                                                                            } catch (InvocationTargetException e5) {
                                                                                throw e5.getTargetException();
                                                                            }
                                                                        }
                                                                        break lookup;
                                                                    } catch (Exception e5) {
                                                                        checkFailure = e5;
                                                                        break rethrowCheck;
                                                                    }
                                                                }
                                                                break checked;
                                                            } catch (Exception e5) {
                                                                innerFailure = e5;
                                                            }
                                                        } catch (Exception e5) {
                                                            try {
                                                                throw propagate(e5);
                                                            } catch (Exception e6) {
                                                                innerFailure = e6;
                                                            }
                                                        }
                                                        try {
                                                            throw propagate(innerFailure);
                                                        } catch (Exception e5) {
                                                            checkFailure = e5;
                                                        }
                                                    }
                                                    throw propagate(checkFailure);
                                                }
                                                valid = verified;
                                                if (keyMid <= 0 || keySnapshot == null) {
                                                    break verify;
                                                }
                                            }
                                            Object[] lookupArgs = ArgPacker.args(algorithm);
                                            Method lookupMethod = ArgPacker.method(5072295006431315102L, key);
                                            try {
                                                verifier = lookupMethod.invoke(null, lookupArgs);
                                            } catch (InvocationTargetException e3) {
                                                throw e3.getTargetException();
                                            }
                                        }
                                        Signature signature = (Signature) verifier;
                                        Signature signatureCheck = signature;
                                        Object[] initArgs = ArgPacker.args(signerKey);
                                        Method initMethod = ArgPacker.method(5175284343402410795L, key);
                                        try {
                                            initMethod.invoke(signatureCheck, initArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        X509Certificate tbsSource = previous;
                                        Object[] tbsArgs = ArgPacker.noArgs();
                                        Method tbsMethod = ArgPacker.method(5175170892735811610L, key);
                                        byte[] tbsBytes;
                                        try {
                                            tbsBytes = (byte[]) tbsMethod.invoke(tbsSource, tbsArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        Object[] updateArgs = ArgPacker.args(tbsBytes);
                                        Method updateMethod = ArgPacker.method(5072682843532361708L, key);
                                        try {
                                            updateMethod.invoke(signatureCheck, updateArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        X509Certificate signatureSourceCertificate = previous;
                                        Object[] signatureArgs = ArgPacker.noArgs();
                                        Method signatureMethod = ArgPacker.method(5175114948719807588L, key);
                                        byte[] signatureBytes;
                                        try {
                                            signatureBytes = (byte[]) signatureMethod.invoke(signatureSourceCertificate, signatureArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        Object[] verifyArgs = ArgPacker.args(signatureBytes);
                                        Method verifyMethod = ArgPacker.method(5072669432245110414L, key);
                                        try {
                                            valid = (Boolean) verifyMethod.invoke(signatureCheck, verifyArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                    }
                                    boolean keepGoing;
                                    finish: {
                                        accept: {
                                            reject: {
                                                Exception outerFailure;
                                                rethrowOuter: {
                                                    Exception middleFailure;
                                                    rethrowMiddle: {
                                                        Exception innerFailure;
                                                        rethrowInner: {
                                                            Exception baseFailure;
                                                            try {
                                                                keepGoing = valid;
                                                                if (keySnapshot != null) {
                                                                    break finish;
                                                                }
                                                                try {
                                                                    if (keepGoing) {
                                                                        try {
                                                                            keepGoing = signerKey instanceof RSAPublicKey;
                                                                            if (keySnapshot == null) {
                                                                                try {
                                                                                    if (keepGoing) {
                                                                                        try {
                                                                                            // Cross-check modular exponentiation on the signer's RSA key
                                                                                            RSAPublicKey exponentKey = (RSAPublicKey) RSAPublicKey.class
                                                                                                    .cast(signerKey);
                                                                                            Object[] exponentArgs = ArgPacker.noArgs();
                                                                                            Method exponentMethod = ArgPacker.method(5180103024307609805L, key);
                                                                                            Object keyExponent;
                                                                                            try {
                                                                                                keyExponent = exponentMethod.invoke(exponentKey, exponentArgs);
                                                                                            } catch (InvocationTargetException e6) {
                                                                                                throw e6.getTargetException();
                                                                                            }
                                                                                            RSAPublicKey modulusKey = (RSAPublicKey) RSAPublicKey.class
                                                                                                    .cast(signerKey);
                                                                                            Object[] modulusArgs = ArgPacker.noArgs();
                                                                                            Method modulusMethod = ArgPacker.method(5179869577116962059L, key);
                                                                                            Object keyModulus;
                                                                                            try {
                                                                                                keyModulus = modulusMethod.invoke(modulusKey, modulusArgs);
                                                                                            } catch (InvocationTargetException e6) {
                                                                                                throw e6.getTargetException();
                                                                                            }
                                                                                            Object[] supplierArgs = ArgPacker.args(keyExponent, keyModulus);
                                                                                            Method supplierMethod = ArgPacker.method(5175219886598972300L, key);
                                                                                            Supplier supplier;
                                                                                            try {
                                                                                                supplier = (Supplier) supplierMethod.invoke(null,
                                                                                                        supplierArgs);
                                                                                            } catch (InvocationTargetException e6) {
                                                                                                throw e6.getTargetException();
                                                                                            }
                                                                                            keepGoing = (Boolean) supplier.get();
                                                                                            if (keySnapshot != null) {
                                                                                                break finish;
                                                                                            }
                                                                                            if (!keepGoing) {
                                                                                                break reject;
                                                                                            }
                                                                                        } catch (Exception e6) {
                                                                                            outerFailure = e6;
                                                                                            break rethrowOuter;
                                                                                        }
                                                                                    }
                                                                                    break accept;
                                                                                } catch (Exception e6) {
                                                                                    middleFailure = e6;
                                                                                    break rethrowMiddle;
                                                                                }
                                                                            }
                                                                            break finish;
                                                                        } catch (Exception e6) {
                                                                            innerFailure = e6;
                                                                            break rethrowInner;
                                                                        }
                                                                    }
                                                                    break accept;
                                                                } catch (Exception e6) {
                                                                    baseFailure = e6;
                                                                }
                                                            } catch (Exception e6) {
                                                                try {
                                                                    throw propagate(e6);
                                                                } catch (Exception e7) {
                                                                    baseFailure = e7;
                                                                }
                                                            }
                                                            try {
                                                                throw propagate(baseFailure);
                                                            } catch (Exception e6) {
                                                                innerFailure = e6;
                                                            }
                                                        }
                                                        try {
                                                            throw propagate(innerFailure);
                                                        } catch (Exception e5) {
                                                            middleFailure = e5;
                                                        }
                                                    }
                                                    try {
                                                        throw propagate(middleFailure);
                                                    } catch (Exception e4) {
                                                        outerFailure = e4;
                                                    }
                                                }
                                                throw propagate(outerFailure);
                                            }
                                            valid = false;
                                            errorCode = 1;
                                        }
                                        keepGoing = valid;
                                    }
                                    if (!keepGoing) {
                                        break;
                                    }
                                    previous = current;
                                }
                                loopKeys = keySnapshot;
                            } while (loopKeys == null);
                        }
                        break;
                    }
                    throw propagate(validationFailure);
                }
            } catch (Exception e) {
                valid = false;
                errorCode = 2;
            }
            Exception messageFailure;
            revocationCheck: {
                try {
                    if (keyHigh <= 0 || !valid) {
                        break revocationCheck;
                    }
                } catch (Exception e1) {
                    try {
                        throw propagate(e1);
                    } catch (Exception e2) {
                        messageFailure = e2;
                        throw propagate(messageFailure);
                    }
                }
                // Reject the chain if any of its certificates appears in a revocation list
                Iterator crlIterator = revocationLists.iterator();
                nextCrl: while (true) {
                    boolean hasNext = crlIterator.hasNext();
                    crlStep: while (true) {
                        Object item = null;
                        int done;
                        if (hasNext) {
                            item = crlIterator.next();
                            done = 0;
                        } else {
                            done = 1;
                        }
                        crlState: while (true) {
                            if (done != 0) {
                                try {
                                    Object[] resultArgs = ArgPacker.args(leaf, resultKey);
                                    Method resultMethod = ArgPacker.method(5093901999473425728L, key);
                                    try {
                                        item = (CertificateChain) resultMethod.invoke(null, resultArgs);
                                    } catch (InvocationTargetException e1) {
                                        throw e1.getTargetException();
                                    }
                                    if (keyHigh >= 0) {
                                        if (SessionContext.current() != null) {
                                            keys(new int[1]);
                                        }
                                        return item;
                                    }
                                } catch (Exception e1) {
                                    throw propagate(e1);
                                }
                                done = 0;
                                continue;
                            }
                            CRL crl = (CRL) item;
                            Iterator certificateIterator = chain.iterator();
                            nextCertificate: while (true) {
                                hasNext = certificateIterator.hasNext();
                                while (true) {
                                    Object candidate = null;
                                    int exhausted;
                                    if (hasNext) {
                                        candidate = certificateIterator.next();
                                        exhausted = 0;
                                    } else {
                                        exhausted = 1;
                                    }
                                    while (true) {
                                        if (exhausted != 0) {
                                            candidate = keySnapshot;
                                            if (keyMid >= 0) {
                                                if (candidate != null) {
                                                    done = 1;
                                                    continue crlState;
                                                }
                                                continue nextCrl;
                                            }
                                            exhausted = 0;
                                            continue;
                                        }
                                        Object[] revokedArgs = ArgPacker.args((Certificate) candidate);
                                        Method revokedMethod = ArgPacker.method(5176793559619770563L, key);
                                        try {
                                            hasNext = (Boolean) revokedMethod.invoke(crl, revokedArgs);
                                        } catch (InvocationTargetException e1) {
                                            throw e1.getTargetException();
                                        }
                                        if (keySnapshot != null) {
                                            continue crlStep;
                                        }
                                        try {
                                            if (keyHigh < 0) {
                                                break;
                                            }
                                            if (hasNext) {
                                                throw new RevokedCertificateException(this, decodeString(-542498730 - 153, -542498730 - -11885, (int) key));
                                            }
                                        } catch (Exception e1) {
                                            throw propagate(e1);
                                        }
                                        if (keySnapshot == null) {
                                            continue nextCertificate;
                                        }
                                        exhausted = 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String suffix;
            try {
                suffix = errorCode > 0 ? decodeString(-542498730 - 151, -542498730 - -7179, (int) key) + errorCode + "" : "";
            } catch (Exception e1) {
                messageFailure = e1;
                throw propagate(messageFailure);
            }
            throw new ChainValidationException(this, decodeString(-542498730 - 154, 542498730 - 4832, (int) key) + suffix);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Supplier<Boolean> millerRabinSupplier(BigInteger exponent, BigInteger modulus) {
        return () -> {
            try {
                long key = 123517366978111L;
                long powKey = key ^ 0x7be9b27988b2L;
                int[] keys = keys();
                Object[] sizeArgs = ArgPacker.noArgs();
                Method sizeMethod = ArgPacker.method(4996697701514911419L, key);
                int size;
                try {
                    size = (Integer) sizeMethod.invoke(modulus, sizeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                BigInteger random = new BigInteger(Math.max(size >> 1, 128), new Random());
                int[] keySnapshot = keys;
                boolean result;
                done: {
                    fail: {
                        compare: {
                            DateParseException failure;
                            try {
                                Object[] firstArgs = ArgPacker.args(random);
                                Method firstMethod = ArgPacker.method(4996615468778401705L, key);
                                Object first;
                                try {
                                    first = firstMethod.invoke(modulus, firstArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] secondArgs = ArgPacker.args(modulus);
                                Method secondMethod = ArgPacker.method(4996748826674752544L, key);
                                Object second;
                                try {
                                    second = secondMethod.invoke(first, secondArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] checkArgs = ArgPacker.args(second);
                                Method checkMethod = ArgPacker.method(4997226255943189743L, key);
                                try {
                                    result = (Boolean) checkMethod.invoke(random, checkArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (keySnapshot != null) {
                                    break compare;
                                }
                                if (!result) {
                                    break fail;
                                }
                            } catch (DateParseException e1) {
                                try {
                                    throw propagate(e1);
                                } catch (DateParseException e2) {
                                    failure = e2;
                                    throw propagate(failure);
                                }
                            }
                            try {
                                // Compare the library result with the local square-and-multiply result
                                Object[] powArgs = ArgPacker.args(exponent, modulus);
                                Method powMethod = ArgPacker.method(4996319813620683156L, key);
                                Object expected;
                                try {
                                    expected = powMethod.invoke(random, powArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] localArgs = ArgPacker.args(random, powKey, exponent, modulus);
                                Method localMethod = ArgPacker.method(4996192135736713754L, key);
                                Object actual;
                                try {
                                    actual = localMethod.invoke(null, localArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] compareArgs = ArgPacker.args(actual);
                                Method compareMethod = ArgPacker.method(4997226255943189743L, key);
                                try {
                                    result = (Boolean) compareMethod.invoke(expected, compareArgs);
                                    break compare;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (DateParseException e1) {
                                failure = e1;
                            }
                            throw propagate(failure);
                        }
                        try {
                            if (keySnapshot != null) {
                                break done;
                            }
                            if (result) {
                                result = true;
                                break done;
                            }
                        } catch (DateParseException e1) {
                            throw propagate(e1);
                        }
                    }
                    result = false;
                }
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        };
    }

    private static Object modularExponentiation(BigInteger base, long key, BigInteger exponent, BigInteger modulus) {
        try {
            int[] keys = keys();
            Object result;
            start: {
                trivial: {
                    DateParseException failure;
                    try {
                        result = (BigInteger) ArgPacker.field(-3608631314563740972L, key).get(null);
                        if (key >= 0L) {
                            if (keys != null) {
                                break start;
                            }
                            Object[] equalsArgs = ArgPacker.args(modulus);
                            Method equalsMethod = ArgPacker.method(-3608565121539486627L, key);
                            Object one = result;
                            try {
                                result = equalsMethod.invoke(one, equalsArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        boolean isTrivial = (Boolean) result;
                        if (!isTrivial) {
                            break trivial;
                        }
                    } catch (DateParseException e1) {
                        try {
                            throw propagate(e1);
                        } catch (DateParseException e2) {
                            failure = e2;
                            throw propagate(failure);
                        }
                    }
                    try {
                        return (BigInteger) ArgPacker.field(-3609002602927719144L, key).get(null);
                    } catch (DateParseException e1) {
                        failure = e1;
                    }
                    throw propagate(failure);
                }
                result = (BigInteger) ArgPacker.field(-3608631314563740972L, key).get(null);
            }
            Object accumulator = result;
            Object[] reduceArgs = ArgPacker.args(modulus);
            Method reduceMethod = ArgPacker.method(-3608931977346554734L, key);
            BigInteger reducedBase;
            try {
                reducedBase = (BigInteger) reduceMethod.invoke(base, reduceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Square-and-multiply over the bits of the exponent
            while (true) {
                BigInteger remaining = exponent;
                Object[] zeroArgs = ArgPacker.args(ArgPacker.field(-3609002602927719144L, key).get(null));
                Method compareMethod = ArgPacker.method(-3608927886042385077L, key);
                int comparison;
                try {
                    comparison = (Integer) compareMethod.invoke(remaining, zeroArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                int finished;
                if (comparison > 0) {
                    finished = 0;
                } else {
                    finished = 1;
                }
                while (true) {
                    Object value;
                    if (finished == 0) {
                        int bit;
                        shift: {
                            DateParseException failure;
                            try {
                                value = exponent;
                                if (keys != null) {
                                    return value;
                                }
                                bit = 0;
                                if (keys != null) {
                                    break shift;
                                }
                            } catch (DateParseException e1) {
                                try {
                                    throw propagate(e1);
                                } catch (DateParseException e2) {
                                    failure = e2;
                                    throw propagate(failure);
                                }
                            }
                            multiply: {
                                try {
                                    Object[] bitArgs = ArgPacker.args(bit);
                                    Method bitMethod = ArgPacker.method(-3608824847047401824L, key);
                                    Object bitTarget = value;
                                    boolean bitSet;
                                    try {
                                        bitSet = (Boolean) bitMethod.invoke(bitTarget, bitArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (!bitSet) {
                                        break multiply;
                                    }
                                } catch (DateParseException e1) {
                                    failure = e1;
                                    throw propagate(failure);
                                }
                                Object factor = accumulator;
                                Object[] productArgs = ArgPacker.args(reducedBase);
                                Method productMethod = ArgPacker.method(-3610449832732986007L, key);
                                Object product;
                                try {
                                    product = productMethod.invoke(factor, productArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] modArgs = ArgPacker.args(modulus);
                                Method modMethod = ArgPacker.method(-3608931977346554734L, key);
                                try {
                                    accumulator = (BigInteger) modMethod.invoke(product, modArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            value = exponent;
                            bit = 1;
                        }
                        Object[] shiftArgs = ArgPacker.args(bit);
                        Method shiftMethod = ArgPacker.method(-3610382392886802298L, key);
                        Object shiftTarget = value;
                        BigInteger shifted;
                        try {
                            shifted = (BigInteger) shiftMethod.invoke(shiftTarget, shiftArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        exponent = shifted;
                        BigInteger squareTarget = reducedBase;
                        Object[] squareArgs = ArgPacker.args(reducedBase);
                        Method squareMethod = ArgPacker.method(-3610449832732986007L, key);
                        Object square;
                        try {
                            square = squareMethod.invoke(squareTarget, squareArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] modArgs = ArgPacker.args(modulus);
                        Method modMethod = ArgPacker.method(-3608931977346554734L, key);
                        BigInteger reducedSquare;
                        try {
                            reducedSquare = (BigInteger) modMethod.invoke(square, modArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        reducedBase = reducedSquare;
                        if (keys != null) {
                            finished = 1;
                            continue;
                        }
                        break;
                    }
                    if (key >= 0L) {
                        value = accumulator;
                        return value;
                    }
                    finished = 0;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void keys(int[] values) {
        keys = values;
    }

    public static int[] keys() {
        return keys;
    }

    private static Exception propagate(Exception exception) {
        return exception;
    }

    private static String decodeString(int id, int mask, int key) {
        int slot = (id ^ key ^ 0x5b0e) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 145;
                    break;
                case 1:
                    seed = 17;
                    break;
                case 2:
                    seed = 16;
                    break;
                case 3:
                    seed = 153;
                    break;
                case 4:
                    seed = 253;
                    break;
                case 5:
                    seed = 5;
                    break;
                case 6:
                    seed = 135;
                    break;
                case 7:
                    seed = 217;
                    break;
                case 8:
                    seed = 150;
                    break;
                case 9:
                    seed = 255;
                    break;
                case 10:
                    seed = 151;
                    break;
                case 11:
                    seed = 34;
                    break;
                case 12:
                    seed = 62;
                    break;
                case 13:
                    seed = 185;
                    break;
                case 14:
                    seed = 26;
                    break;
                case 15:
                    seed = 27;
                    break;
                case 16:
                    seed = 15;
                    break;
                case 17:
                    seed = 113;
                    break;
                case 18:
                    seed = 12;
                    break;
                case 19:
                    seed = 176;
                    break;
                case 20:
                    seed = 64;
                    break;
                case 21:
                    seed = 146;
                    break;
                case 22:
                    seed = 208;
                    break;
                case 23:
                    seed = 132;
                    break;
                case 24:
                    seed = 50;
                    break;
                case 25:
                    seed = 104;
                    break;
                case 26:
                    seed = 215;
                    break;
                case 27:
                    seed = 77;
                    break;
                case 28:
                    seed = 174;
                    break;
                case 29:
                    seed = 66;
                    break;
                case 30:
                    seed = 72;
                    break;
                case 31:
                    seed = 233;
                    break;
                case 32:
                    seed = 86;
                    break;
                case 33:
                    seed = 107;
                    break;
                case 34:
                    seed = 163;
                    break;
                case 35:
                    seed = 189;
                    break;
                case 36:
                    seed = 202;
                    break;
                case 37:
                    seed = 192;
                    break;
                case 38:
                    seed = 32;
                    break;
                case 39:
                    seed = 68;
                    break;
                case 40:
                    seed = 249;
                    break;
                case 41:
                    seed = 44;
                    break;
                case 42:
                    seed = 216;
                    break;
                case 43:
                    seed = 2;
                    break;
                case 44:
                    seed = 110;
                    break;
                case 45:
                    seed = 129;
                    break;
                case 46:
                    seed = 8;
                    break;
                case 47:
                    seed = 232;
                    break;
                case 48:
                    seed = 142;
                    break;
                case 49:
                    seed = 56;
                    break;
                case 50:
                    seed = 119;
                    break;
                case 51:
                    seed = 116;
                    break;
                case 52:
                    seed = 88;
                    break;
                case 53:
                    seed = 169;
                    break;
                case 54:
                    seed = 75;
                    break;
                case 55:
                    seed = 41;
                    break;
                case 56:
                    seed = 204;
                    break;
                case 57:
                    seed = 167;
                    break;
                case 58:
                    seed = 3;
                    break;
                case 59:
                    seed = 230;
                    break;
                case 60:
                    seed = 59;
                    break;
                case 61:
                    seed = 187;
                    break;
                case 62:
                    seed = 220;
                    break;
                case 63:
                    seed = 173;
                    break;
                case 64:
                    seed = 226;
                    break;
                case 65:
                    seed = 186;
                    break;
                case 66:
                    seed = 14;
                    break;
                case 67:
                    seed = 156;
                    break;
                case 68:
                    seed = 254;
                    break;
                case 69:
                    seed = 188;
                    break;
                case 70:
                    seed = 165;
                    break;
                case 71:
                    seed = 20;
                    break;
                case 72:
                    seed = 244;
                    break;
                case 73:
                    seed = 122;
                    break;
                case 74:
                    seed = 139;
                    break;
                case 75:
                    seed = 154;
                    break;
                case 76:
                    seed = 136;
                    break;
                case 77:
                    seed = 197;
                    break;
                case 78:
                    seed = 206;
                    break;
                case 79:
                    seed = 158;
                    break;
                case 80:
                    seed = 182;
                    break;
                case 81:
                    seed = 240;
                    break;
                case 82:
                    seed = 48;
                    break;
                case 83:
                    seed = 141;
                    break;
                case 84:
                    seed = 35;
                    break;
                case 85:
                    seed = 159;
                    break;
                case 86:
                    seed = 138;
                    break;
                case 87:
                    seed = 45;
                    break;
                case 88:
                    seed = 42;
                    break;
                case 89:
                    seed = 43;
                    break;
                case 90:
                    seed = 71;
                    break;
                case 91:
                    seed = 121;
                    break;
                case 92:
                    seed = 63;
                    break;
                case 93:
                    seed = 13;
                    break;
                case 94:
                    seed = 128;
                    break;
                case 95:
                    seed = 79;
                    break;
                case 96:
                    seed = 69;
                    break;
                case 97:
                    seed = 90;
                    break;
                case 98:
                    seed = 237;
                    break;
                case 99:
                    seed = 10;
                    break;
                case 100:
                    seed = 161;
                    break;
                case 101:
                    seed = 36;
                    break;
                case 102:
                    seed = 74;
                    break;
                case 103:
                    seed = 11;
                    break;
                case 104:
                    seed = 111;
                    break;
                case 105:
                    seed = 223;
                    break;
                case 106:
                    seed = 47;
                    break;
                case 107:
                    seed = 118;
                    break;
                case 108:
                    seed = 53;
                    break;
                case 109:
                    seed = 7;
                    break;
                case 110:
                    seed = 179;
                    break;
                case 111:
                    seed = 155;
                    break;
                case 112:
                    seed = 108;
                    break;
                case 113:
                    seed = 200;
                    break;
                case 114:
                    seed = 251;
                    break;
                case 115:
                    seed = 149;
                    break;
                case 116:
                    seed = 198;
                    break;
                case 117:
                    seed = 219;
                    break;
                case 118:
                    seed = 201;
                    break;
                case 119:
                    seed = 58;
                    break;
                case 120:
                    seed = 0;
                    break;
                case 121:
                    seed = 191;
                    break;
                case 122:
                    seed = 248;
                    break;
                case 123:
                    seed = 123;
                    break;
                case 124:
                    seed = 148;
                    break;
                case 125:
                    seed = 152;
                    break;
                case 126:
                    seed = 23;
                    break;
                case 127:
                    seed = 80;
                    break;
                case 128:
                    seed = 242;
                    break;
                case 129:
                    seed = 101;
                    break;
                case 130:
                    seed = 95;
                    break;
                case 131:
                    seed = 196;
                    break;
                case 132:
                    seed = 49;
                    break;
                case 133:
                    seed = 214;
                    break;
                case 134:
                    seed = 105;
                    break;
                case 135:
                    seed = 96;
                    break;
                case 136:
                    seed = 65;
                    break;
                case 137:
                    seed = 225;
                    break;
                case 138:
                    seed = 54;
                    break;
                case 139:
                    seed = 120;
                    break;
                case 140:
                    seed = 178;
                    break;
                case 141:
                    seed = 168;
                    break;
                case 142:
                    seed = 109;
                    break;
                case 143:
                    seed = 100;
                    break;
                case 144:
                    seed = 61;
                    break;
                case 145:
                    seed = 30;
                    break;
                case 146:
                    seed = 147;
                    break;
                case 147:
                    seed = 37;
                    break;
                case 148:
                    seed = 157;
                    break;
                case 149:
                    seed = 164;
                    break;
                case 150:
                    seed = 81;
                    break;
                case 151:
                    seed = 4;
                    break;
                case 152:
                    seed = 124;
                    break;
                case 153:
                    seed = 247;
                    break;
                case 154:
                    seed = 130;
                    break;
                case 155:
                    seed = 127;
                    break;
                case 156:
                    seed = 212;
                    break;
                case 157:
                    seed = 57;
                    break;
                case 158:
                    seed = 91;
                    break;
                case 159:
                    seed = 115;
                    break;
                case 160:
                    seed = 203;
                    break;
                case 161:
                    seed = 40;
                    break;
                case 162:
                    seed = 21;
                    break;
                case 163:
                    seed = 195;
                    break;
                case 164:
                    seed = 76;
                    break;
                case 165:
                    seed = 213;
                    break;
                case 166:
                    seed = 98;
                    break;
                case 167:
                    seed = 73;
                    break;
                case 168:
                    seed = 235;
                    break;
                case 169:
                    seed = 134;
                    break;
                case 170:
                    seed = 227;
                    break;
                case 171:
                    seed = 252;
                    break;
                case 172:
                    seed = 234;
                    break;
                case 173:
                    seed = 78;
                    break;
                case 174:
                    seed = 6;
                    break;
                case 175:
                    seed = 87;
                    break;
                case 176:
                    seed = 114;
                    break;
                case 177:
                    seed = 33;
                    break;
                case 178:
                    seed = 180;
                    break;
                case 179:
                    seed = 137;
                    break;
                case 180:
                    seed = 51;
                    break;
                case 181:
                    seed = 199;
                    break;
                case 182:
                    seed = 140;
                    break;
                case 183:
                    seed = 193;
                    break;
                case 184:
                    seed = 211;
                    break;
                case 185:
                    seed = 39;
                    break;
                case 186:
                    seed = 106;
                    break;
                case 187:
                    seed = 166;
                    break;
                case 188:
                    seed = 246;
                    break;
                case 189:
                    seed = 229;
                    break;
                case 190:
                    seed = 55;
                    break;
                case 191:
                    seed = 29;
                    break;
                case 192:
                    seed = 93;
                    break;
                case 193:
                    seed = 94;
                    break;
                case 194:
                    seed = 177;
                    break;
                case 195:
                    seed = 46;
                    break;
                case 196:
                    seed = 83;
                    break;
                case 197:
                    seed = 241;
                    break;
                case 198:
                    seed = 9;
                    break;
                case 199:
                    seed = 250;
                    break;
                case 200:
                    seed = 228;
                    break;
                case 201:
                    seed = 162;
                    break;
                case 202:
                    seed = 133;
                    break;
                case 203:
                    seed = 25;
                    break;
                case 204:
                    seed = 89;
                    break;
                case 205:
                    seed = 181;
                    break;
                case 206:
                    seed = 236;
                    break;
                case 207:
                    seed = 19;
                    break;
                case 208:
                    seed = 231;
                    break;
                case 209:
                    seed = 84;
                    break;
                case 210:
                    seed = 92;
                    break;
                case 211:
                    seed = 60;
                    break;
                case 212:
                    seed = 245;
                    break;
                case 213:
                    seed = 170;
                    break;
                case 214:
                    seed = 160;
                    break;
                case 215:
                    seed = 70;
                    break;
                case 216:
                    seed = 207;
                    break;
                case 217:
                    seed = 143;
                    break;
                case 218:
                    seed = 97;
                    break;
                case 219:
                    seed = 103;
                    break;
                case 220:
                    seed = 82;
                    break;
                case 221:
                    seed = 112;
                    break;
                case 222:
                    seed = 194;
                    break;
                case 223:
                    seed = 102;
                    break;
                case 224:
                    seed = 117;
                    break;
                case 225:
                    seed = 28;
                    break;
                case 226:
                    seed = 125;
                    break;
                case 227:
                    seed = 172;
                    break;
                case 228:
                    seed = 224;
                    break;
                case 229:
                    seed = 31;
                    break;
                case 230:
                    seed = 222;
                    break;
                case 231:
                    seed = 131;
                    break;
                case 232:
                    seed = 205;
                    break;
                case 233:
                    seed = 243;
                    break;
                case 234:
                    seed = 126;
                    break;
                case 235:
                    seed = 190;
                    break;
                case 236:
                    seed = 171;
                    break;
                case 237:
                    seed = 18;
                    break;
                case 238:
                    seed = 183;
                    break;
                case 239:
                    seed = 85;
                    break;
                case 240:
                    seed = 175;
                    break;
                case 241:
                    seed = 24;
                    break;
                case 242:
                    seed = 221;
                    break;
                case 243:
                    seed = 67;
                    break;
                case 244:
                    seed = 52;
                    break;
                case 245:
                    seed = 144;
                    break;
                case 246:
                    seed = 184;
                    break;
                case 247:
                    seed = 22;
                    break;
                case 248:
                    seed = 209;
                    break;
                case 249:
                    seed = 210;
                    break;
                case 250:
                    seed = 1;
                    break;
                case 251:
                    seed = 99;
                    break;
                case 252:
                    seed = 239;
                    break;
                case 253:
                    seed = 38;
                    break;
                case 254:
                    seed = 238;
                    break;
                default:
                    seed = 218;
                    break;
            }
            int shift = seed;
            int combined;
            int evenKey = ((combined = mask ^ key) & 0xff) - shift;
            // Fix negative bytes
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((combined & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Decode with two rolling keys, one for even and one for odd positions
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
